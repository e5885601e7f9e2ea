/*
 * Stores a creator id and paging values; each suspend invoke passes them to getCreatorTvShows.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class CreatorTvShowsRequest(private val client: NetworkClient, private val creatorId: Long, private val page: Int, private val pageSize: Int) {
    suspend operator fun invoke() =
        client.restService!!.getCreatorTvShows(creatorId, page, pageSize)
}
