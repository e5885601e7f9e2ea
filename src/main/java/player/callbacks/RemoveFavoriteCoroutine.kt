/*
 * Suspends while the repository removes the given channel from favourites. Its result is discarded
 * and no LiveData is touched.
 */
package player.callbacks

import com.dradarex.android.ui.player.PlayerViewModel

class RemoveFavoriteCoroutine(
    private val viewModel: PlayerViewModel,
    private val contentId: Long,
) {
    suspend operator fun invoke() {
        viewModel.repository.removeChannelFromFavorites(contentId)
    }
}
