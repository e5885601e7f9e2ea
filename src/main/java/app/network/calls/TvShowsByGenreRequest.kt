/*
 * Fetches one page of TV shows for a genre id, forwarding the id, page and page size.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class TvShowsByGenreRequest(
    private val client: NetworkClient,
    private val genreId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        client.restService!!.getTvShowsByGenre(genreId, page, pageSize)
}
