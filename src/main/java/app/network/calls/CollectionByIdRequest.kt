/*
 * Keeps a collection id and a limit, and on invoke hands them to restService.loadCollectionById
 * inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class CollectionByIdRequest(
    private val client: NetworkClient,
    private val collectionId: Long,
    private val limit: Int
) {
    /**
     * The !! on restService throws if the client has no service yet.
     */
    suspend operator fun invoke() =
        safeApiCall { client.restService!!.loadCollectionById(collectionId, limit) }
}
