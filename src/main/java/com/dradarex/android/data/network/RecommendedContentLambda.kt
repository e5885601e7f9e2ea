/*
 * Requests recommended content from the REST service, passing page as the offset along with limit.
 */
package com.dradarex.android.data.network

class RecommendedContentLambda(private val client: NetworkClient, private val page: Int, private val limit: Int) {
    suspend operator fun invoke() = client.restService!!.getRecommendedContent(offset = page, limit = limit)
}
