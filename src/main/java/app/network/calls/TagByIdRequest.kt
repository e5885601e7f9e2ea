/*
 * Keeps a tag id and a limit, and on invoke passes them to restService.loadTagById inside
 * safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class TagByIdRequest(
    private val client: NetworkClient,
    private val tagId: Long,
    private val limit: Int
) {
    /**
     * restService must be non-null by then, or !! throws.
     */
    suspend operator fun invoke() =
        safeApiCall { client.restService!!.loadTagById(tagId, limit) }
}
