/*
 * Fetches movie categories and TV show genres in parallel, and only when both succeed replaces the
 * view model's two category lists and sets the content type state to movies. Both fetches run as
 * sibling coroutines inside coroutineScope, so an exception thrown by one cancels the other and
 * propagates to the caller of load.
 */
package app.categories.actions

import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.categories.CategoriesViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CategoriesLoader(
    private val viewModel: CategoriesViewModel
) {
    suspend fun load() {
        coroutineScope {
            val movieCategoriesDfd = async {
                viewModel.repository.fetchCategories("sortOrder", "ASC", true, 0, 100)
            }
            val tvShowCategoriesDfd = async {
                viewModel.repository.fetchTvShowsGenres(0, 100)
            }

            val movieCategoriesRes = movieCategoriesDfd.await()
            val tvShowCategoriesRes = tvShowCategoriesDfd.await()

            // If either result is not successful, both lists keep their previous contents and the
            // content type state is not set.
            if (movieCategoriesRes.isSuccessFull() && tvShowCategoriesRes.isSuccessFull()) {
                viewModel.movieCategories.clear()
                viewModel.movieCategories.addAll(movieCategoriesRes.data ?: emptyList<Category>())
                viewModel.tvShowCategories.clear()
                viewModel.tvShowCategories.addAll(tvShowCategoriesRes.data ?: emptyList<Category>())
                viewModel.contentTypeState.value = ContentType.Movies
            }
        }
    }
}
