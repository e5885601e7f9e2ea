/*
 * Holds a category id and a paging window, and on invoke passes them to
 * restService.getChannelsByCategory inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class ChannelsByCategoryRequest(
    private val client: NetworkClient,
    private val categoryId: Long,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * Limit goes before offset here, unlike in the constructor: offset 20 and limit 10 call
     * getChannelsByCategory(categoryId, 10, 20).
     */
    suspend operator fun invoke() =
        safeApiCall { client.restService!!.getChannelsByCategory(categoryId, limit, offset) }
}
