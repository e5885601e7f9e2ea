/*
 * Sends one remove-from-favorites call for a TV show, passing its id as contentId.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class RemoveTvShowFromFavoritesRequest(
    private val client: NetworkClient,
    private val tvShowId: Long
) {
    /**
     * Throws NullPointerException if restService is null when invoked.
     */
    suspend operator fun invoke() = client.restService!!.removeTvShowFromFavorites(
        contentId = tvShowId
    )
}
