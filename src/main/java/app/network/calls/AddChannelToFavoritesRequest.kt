/*
 * Sends one add-to-favorites call for the channel id fixed at construction.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class AddChannelToFavoritesRequest(
    private val client: NetworkClient,
    private val channelId: Long
) {
    /**
     * The !! throws NullPointerException if restService is null when invoked.
     */
    suspend operator fun invoke() =
        client.restService!!.addChannelToFavorites(id = channelId)
}
