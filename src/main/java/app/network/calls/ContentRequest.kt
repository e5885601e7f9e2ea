/*
 * Passes a content id, a limit and optional type and country filters to restService.getContent
 * inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class ContentRequest(
    private val client: NetworkClient,
    private val contentId: Int?,
    private val limit: Int,
    private val type: String?,
    private val country: String?
) {
    /**
     * A null contentId is sent as 0, while a null type or country goes through unchanged.
     */
    suspend operator fun invoke() = safeApiCall { client.restService!!.getContent(contentId ?: 0, limit, type, country) }
}
