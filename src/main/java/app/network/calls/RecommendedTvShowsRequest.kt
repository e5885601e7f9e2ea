/*
 * On invoke, sends offset and limit to restService.getRecommendedTvShows inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class RecommendedTvShowsRequest(
    private val client: NetworkClient,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * Offset precedes limit here, in the same order as the constructor.
     */
    suspend operator fun invoke() =
        safeApiCall { client.restService!!.getRecommendedTvShows(offset, limit) }
}
