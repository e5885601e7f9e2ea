/*
 * Asks the player view model's repository to add one channel, by id, to favorites, and does
 * nothing with any result.
 */
package player.callbacks

import com.dradarex.android.ui.player.PlayerViewModel

class AddChannelToFavoritesCoroutine(private val model: PlayerViewModel, private val channelId: Long) {
    suspend fun run() {
        model
            .repository
            .addChannelToFavorites(channelId)
    }
}
