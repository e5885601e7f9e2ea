/*
 * Forwards query, limit and offset in order to searchContent; limit and offset are both Int, so
 * swapping them still compiles.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.SearchContentCall(query: String, limit: Int, offset: Int) = this.searchContent(
    query, limit, offset)
