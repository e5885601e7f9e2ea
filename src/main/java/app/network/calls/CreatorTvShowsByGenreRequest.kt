/*
 * Fetches one page of a creator's TV shows filtered by a genre, with all paging values fixed per
 * instance.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class CreatorTvShowsByGenreRequest(
    private val client: NetworkClient,
    private val creatorId: Long,
    private val genreId: Long,
    private val page: Int,
    private val pageSize: Int
) {

    /**
     * page is passed unchanged as offset and pageSize as limit, and a null restService throws
     * here.
     */
    suspend operator fun invoke() =
        client.restService!!.getCreatorTvShowsByGenre(
            creatorId = creatorId,
            genreId = genreId,
            offset = page,
            limit = pageSize
        )
}
