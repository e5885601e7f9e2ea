/*
 * Works the same way for movies: invoking it sends the held movie id to the network client's
 * add-to-favorites call.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class AddMovieToFavoritesCall(
    private val repository: MainRepositoryImpl,
    private val movieId: Long
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.addMovieToFavorites(movieId)
    }
}
