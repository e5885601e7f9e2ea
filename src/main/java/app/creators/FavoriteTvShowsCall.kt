/*
 * Forwards page then page_size to getFavoriteTvShows; both are Int, so swapping them still
 * compiles.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.FavoriteTvShowsCall(page: Int, page_size: Int) = this.getFavoriteTvShows(
    page, page_size
)
