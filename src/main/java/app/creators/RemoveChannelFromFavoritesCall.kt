/*
 * Forwards the channel id unchanged to NetworkClient.removeChannelFromFavorites and returns its
 * result.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.RemoveChannelFromFavoritesCall(id: Long) = this.removeChannelFromFavorites(
   id
)
