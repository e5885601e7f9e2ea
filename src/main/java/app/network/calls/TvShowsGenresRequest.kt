/*
 * Requests one page of TV show genres; only the paging values are sent.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class TvShowsGenresRequest(
    private val client: NetworkClient,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() = client.restService!!.getTvShowsGenres(page, pageSize)
}
