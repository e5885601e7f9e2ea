/*
 * Runs one content search for a fixed query and returns the slice picked by offset and limit.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class SearchContentRequest(
    private val client: NetworkClient,
    private val query: String,
    private val page: Int,
    private val limit: Int
) {
    /**
     * page is passed unchanged as offset, and a null restService throws NullPointerException.
     */
    suspend operator fun invoke() = client.restService!!.searchContent(
        query = query,
        offset = page,
        limit = limit
    )
}
