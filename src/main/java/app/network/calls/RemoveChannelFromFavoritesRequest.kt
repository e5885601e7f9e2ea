/*
 * Binds a channel id; each suspend invoke calls removeChannelFromFavorites with that id.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class RemoveChannelFromFavoritesRequest(
    private val client: NetworkClient,
    private val channelId: Long
) {

    suspend operator fun invoke() =
        client.restService!!.removeChannelFromFavorites(channelId)
}
