/*
 * Loads a show's seasons, with includeDetails passed to the service as the second argument.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class TvShowSeasonsRequest(
    private val client: NetworkClient,
    private val showId: Long,
    private val includeDetails: Boolean
) {
    suspend operator fun invoke() =
        client.restService!!.getTvShowSeasons(showId, includeDetails)
}
