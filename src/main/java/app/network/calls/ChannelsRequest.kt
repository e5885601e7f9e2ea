/*
 * On invoke, passes an optional category id and a limit to restService.getChannels inside
 * safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class ChannelsRequest(private val client: NetworkClient, private val categoryId: Int?, private val limit: Int) {
    /**
     * A null categoryId is passed on as null, not replaced.
     */
    suspend operator fun invoke() = safeApiCall { client.restService!!.getChannels(categoryId, limit) }
}
