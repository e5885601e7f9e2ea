/*
 * Captures every argument of a getCreatorTags call up front, so each suspend invoke passes the
 * same values in the same order.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class CreatorTagsRequest(
    private val client: NetworkClient,
    private val creatorId: Long,
    private val page: Int,
    private val pageSize: Int,
    private val query: String,
    private val filter: String,
    private val includeHidden: Boolean,
    private val sortType: Int
) {
    /**
     * Throws NullPointerException if restService is null when invoked.
     */
    suspend operator fun invoke() =
        client.restService!!.getCreatorTags(creatorId, page, pageSize, query, filter, includeHidden, sortType)
}
