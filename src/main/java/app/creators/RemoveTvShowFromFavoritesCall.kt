/*
 * Forwards the show id unchanged to NetworkClient.removeTvShowFromFavorites and returns its
 * result.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.RemoveTvShowFromFavoritesCall(id: Long) = this.removeTvShowFromFavorites(
   id
)
