/*
 * Sends one remove-from-favorites call for the movie id given at construction.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class RemoveMovieFromFavoritesRequest(
    private val client: NetworkClient,
    private val movieId: Long
) {
    /**
     * The id goes out as contentId, and a null restService throws here.
     */
    suspend operator fun invoke() = client.restService!!.removeMovieFromFavorites(
        contentId = movieId
    )
}
