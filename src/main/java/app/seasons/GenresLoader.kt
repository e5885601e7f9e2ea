/*
 * Fetches TV show genres from offset 0 with a count of 100, and publishes them to categoriesSource
 * only when the result is non-null and non-empty.
 */
package app.seasons

import com.dradarex.android.ui.tv_shows.TvShowsViewModel

class GenresLoader(private val viewModel: TvShowsViewModel) {

    suspend operator fun invoke() {
        val genres = viewModel.repository.fetchTvShowsGenres(0, 100).data ?: return
        if (genres.isEmpty()) return
        viewModel.categoriesSource.value = genres
    }
}
