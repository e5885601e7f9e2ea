/*
 * On invoke, sends a paging window to restService.getPlayerChannels inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class PlayerChannelsRequest(
    private val client: NetworkClient,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * Limit goes first: offset 10 and limit 5 call getPlayerChannels(5, 10).
     */
    suspend operator fun invoke() =
        safeApiCall { client.restService!!.getPlayerChannels(limit, offset) }
}
