/*
 * Looks up a single content item by its id and a type string through the REST service.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class ContentByIdRequest(
    private val client: NetworkClient,
    private val contentId: Long,
    private val type: String
) {
    suspend operator fun invoke() = client.restService!!.getContentById(contentId, type)
}
