package app.creators

import com.dradarex.android.data.network.NetworkClient

/**
 * Five arguments pass in declaration order; swapping sortBy and sortOrder still compiles.
 */
suspend fun NetworkClient.CollectionsCall(limit: Int, offset: Int, sortBy: String, sortOrder: String, hasContent: Boolean) = this.getCollections(
    limit, offset, sortBy, sortOrder, hasContent
)
