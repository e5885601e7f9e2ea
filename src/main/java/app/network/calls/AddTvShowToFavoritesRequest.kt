/*
 * Sends one add-to-favorites call for a TV show, passing its id as contentId.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class AddTvShowToFavoritesRequest(
    private val client: NetworkClient,
    private val tvShowId: Long
) {
    /**
     * Throws NullPointerException if restService is null when called.
     */
    suspend operator fun invoke() = client.restService!!.addTvShowToFavorites(contentId = tvShowId)
}
