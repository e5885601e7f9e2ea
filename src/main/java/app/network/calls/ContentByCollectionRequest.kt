/*
 * Captures a collection id with paging, locale and country, and sends them in that order to the
 * REST service when invoked.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class ContentByCollectionRequest(
    private val client: NetworkClient,
    private val collectionId: Long,
    private val page: Int,
    private val pageSize: Int,
    private val locale: String,
    private val country: String
) {
    suspend operator fun invoke() =
        client.restService!!.getContentByCollection(collectionId, page, pageSize, locale, country)
}
