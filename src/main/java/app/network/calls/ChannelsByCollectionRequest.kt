package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class ChannelsByCollectionRequest(
    private val client: NetworkClient,
    private val collectionId: Long,
    private val offset: Int,
    private val limit: Int,
    private val sort: String?,
    private val order: String?
) {
    suspend operator fun invoke() =
        safeApiCall {
            // Argument order must match getChannelsByCollection; null sort or order is forwarded
            // as null.
            client.restApi.getChannelsByCollection(
                collectionId,
                offset,
                limit,
                sort,
                order
            )
        }
}
