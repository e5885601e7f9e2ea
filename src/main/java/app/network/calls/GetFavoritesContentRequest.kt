/*
 * Requests one slice of the user's favorite content, with page and limit fixed per instance.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class GetFavoritesContentRequest(
    private val client: NetworkClient,
    private val page: Int,
    private val limit: Int
) {
    /**
     * page is sent unchanged as offset, and a null restService throws NullPointerException.
     */
    suspend operator fun invoke() = client.restService!!.getFavoritesContent(
        offset = page,
        limit = limit
    )
}
