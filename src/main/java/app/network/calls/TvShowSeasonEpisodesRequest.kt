/*
 * Fetches one page of episodes for a season of a show, forwarding both ids and the paging values
 * in order.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class TvShowSeasonEpisodesRequest(
    private val client: NetworkClient,
    private val showId: Long,
    private val seasonId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        client.restService!!.getTvShowSeasonEpisodes(showId, seasonId, page, pageSize)
}
