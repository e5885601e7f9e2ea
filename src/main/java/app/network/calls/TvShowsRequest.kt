/*
 * Loads a page of TV shows, passing the nullable genre id through unchanged.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class TvShowsRequest(
    private val client: NetworkClient,
    private val genreId: Int?,
    private val page: Int
) {
    suspend operator fun invoke() = client.restService!!.getTvShows(genreId, page)
}
