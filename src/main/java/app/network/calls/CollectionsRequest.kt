/*
 * Carries paging, sort settings and an active flag, and on invoke forwards them all to
 * restService.getCollections inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class CollectionsRequest(
    private val client: NetworkClient,
    private val offset: Int,
    private val limit: Int,
    private val sort: String,
    private val order: String,
    private val active: Boolean
) {
    /**
     * Offset and limit swap places relative to the constructor: offset 40 and limit 20 send (20,
     * 40, sort, order, active).
     */
    suspend operator fun invoke() =
        safeApiCall {
            // Argument order must match getCollections: limit, offset, sort, order, active.
            client.restService!!.getCollections(
                limit,
                offset,
                sort,
                order,
                active
            )
        }
}
