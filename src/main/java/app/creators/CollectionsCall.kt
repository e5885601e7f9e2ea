package app.creators

import com.dradarex.android.data.network.NetworkClient

/**
 * Five arguments pass in declaration order; swapping filter and category still compiles.
 */
suspend fun NetworkClient.CollectionsCall(page:Int, page_size: Int, filter: String, category: String, isTV: Boolean) = this.getCollections(
    page, page_size, filter, category, isTV
)
