/*
 * Takes only a client, and each invoke calls restService.getTagLiveCategories with no arguments
 * inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class TagLiveCategoriesRequest(private val client: NetworkClient) {
    suspend operator fun invoke() = safeApiCall { client.restService!!.getTagLiveCategories() }
}
