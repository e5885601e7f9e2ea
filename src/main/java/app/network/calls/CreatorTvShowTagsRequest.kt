/*
 * Holds a creator id, page and page size, forwarding them unchanged to getCreatorTvShowTags on
 * each suspend invoke.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class CreatorTvShowTagsRequest(
    private val client: NetworkClient,
    private val creatorId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        client.restService!!.getCreatorTvShowTags(creatorId, page, pageSize)
}
