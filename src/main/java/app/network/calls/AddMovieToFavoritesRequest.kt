/*
 * Sends one add-to-favorites call for the movie id given at construction.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class AddMovieToFavoritesRequest(
    private val client: NetworkClient,
    private val movieId: Long
) {
    /**
     * The id goes out as contentId, and a null restService throws here.
     */
    suspend operator fun invoke() = client.restService!!.addMovieToFavorites(
        contentId = movieId
    )
}
