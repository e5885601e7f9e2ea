/*
 * Invokes the REST service's live-categories call and throws if restService is null.
 */
package com.dradarex.android.data.network

class LiveCategoriesLambda(private val client: NetworkClient) {
    suspend operator fun invoke() = client.restService!!.getLiveCategories()
}
