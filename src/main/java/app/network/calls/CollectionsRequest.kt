package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class CollectionsRequest(
    private val client: NetworkClient,
    private val offset: Int,
    private val limit: Int,
    private val sort: String?,
    private val order: String?,
    private val active: Boolean
) {
    suspend operator fun invoke() =
        safeApiCall {
            // Argument order must match getCollections: offset, limit, sort, order, active; nulls
            // pass through.
            client.restApi.getCollections(
                offset,
                limit,
                sort,
                order,
                active
            )
        }
}
