/*
 * Adds the held channel id to favorites through the repository's network client when invoked
 * inside a coroutine, returning the result as Any?.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class AddChannelToFavoritesCall(
    private val repository: MainRepositoryImpl,
    private val channelId: Long
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.addChannelToFavorites(channelId)
    }
}
