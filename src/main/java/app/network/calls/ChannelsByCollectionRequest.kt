/*
 * Bundles a collection id, a paging window and sort settings, and on invoke forwards them to
 * restService.getChannelsByCollection inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class ChannelsByCollectionRequest(
    private val client: NetworkClient,
    private val collectionId: Long,
    private val offset: Int,
    private val limit: Int,
    private val sort: String,
    private val order: String
) {
    /**
     * restService must be set before invoking, since !! throws on null inside the block; offset 0
     * and limit 25 send (collectionId, 25, 0, sort, order).
     */
    suspend operator fun invoke() =
        safeApiCall {
            // Argument order must match getChannelsByCollection; sort and order follow.
            client.restService!!.getChannelsByCollection(
                collectionId,
                limit,
                offset,
                sort,
                order
            )
        }
}
