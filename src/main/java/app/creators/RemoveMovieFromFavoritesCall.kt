/*
 * Forwards the movie id unchanged to NetworkClient.removeMovieFromFavorites and returns its
 * result.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.RemoveMovieFromFavoritesCall(id: Long) = this.removeMovieFromFavorites(
   id
)
