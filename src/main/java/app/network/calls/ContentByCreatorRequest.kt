/*
 * Fetches one page of a creator's content; unlike the carousel, collection and tag calls, it sends
 * no locale or country.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class ContentByCreatorRequest(
    private val client: NetworkClient,
    private val creatorId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        client.restService!!.getContentByCreator(creatorId, page, pageSize)
}
