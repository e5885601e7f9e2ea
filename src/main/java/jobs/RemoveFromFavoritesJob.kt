/*
 * Removes the item with contentId from favourites through the home view model's repository2,
 * picking the movie or TV-show call by carousel type; being a suspend function object, it must be
 * invoked from a coroutine.
 */
package jobs

import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class RemoveFromFavoritesJob(
    private val type: CarouselContentType,
    private val viewModel: HomeViewModel,
    private val contentId: Long,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any type other than Content is treated as a TV show, as when adding.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (type == CarouselContentType.Content) {
            viewModel.repository2.removeMovieFromFavorites(contentId)
        } else {
            viewModel.repository2.removeTvShowFromFavorites(contentId)
        }
    }
}
