package app.home.jobs

import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.ui.home.HomeViewModel

class FavoriteToggleJob(
    private val type: CarouselContentType,
    private val viewModel: HomeViewModel,
    private val contentId: Long,
) {

    /**
     * Any type other than Content is treated as a TV show.
     */
    suspend operator fun invoke() {
        if (type == CarouselContentType.Content) {
            viewModel.repository2.addMovieToFavorites(contentId)
        } else {
            viewModel.repository2.addTvShowToFavorites(contentId)
        }
    }
}
