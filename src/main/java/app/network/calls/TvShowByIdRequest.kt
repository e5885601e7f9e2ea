/*
 * When invoked, passes a single TV show id to restService.getTvShowById inside safeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class TvShowByIdRequest(private val client: NetworkClient, private val tvShowId: Long) {
    /**
     * restService must be set before this runs, since !! throws on null.
     */
    suspend operator fun invoke() = safeApiCall { client.restService!!.getTvShowById(tvShowId) }
}
