/*
 * Invoking it passes the held TV show id to the network client's add-to-favorites request and
 * returns that result as Any?.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class AddTvShowToFavoritesCall(
    private val repository: MainRepositoryImpl,
    private val tvShowId: Long
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.addTvShowToFavorites(tvShowId)
    }
}
