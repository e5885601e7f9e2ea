/*
 * Reloads a creator's movie and TV-show tag lists in parallel into the view model, then works out
 * which content types are available. In grid mode it prefers availability already stored in the
 * view model and otherwise derives it from which lists are non-empty, choosing the selected type;
 * outside grid mode the derived availability is handed to getAllContent.
 */
package app.creator

import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.creator.CreatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CreatorTagsRefresher(
    private val viewModel: CreatorViewModel,
    private val inGrid: Boolean,
    private val creatorId: Long,
) {

    suspend fun refresh(coroutineScope: CoroutineScope) {
        val moviesDef = coroutineScope.async {
            viewModel.repository.fetchCreatorTags(
                creatorId,
                100,
                0,
                "id",
                "ASC",
                inGrid,
                if (inGrid) 37 else 0
            )
        }
        val tvShowsDef = coroutineScope.async {
            viewModel.repository.fetchCreatorTvShowTags(creatorId, 0, 100)
        }
        // Both fetches are started before either await, so they overlap.
        val movies = moviesDef.await()
        val tvShows = tvShowsDef.await()

        // Lists are cleared before the success check, so a failed fetch leaves both empty rather
        // than stale.
        viewModel.movieTags.clear()
        viewModel.tvShowTags.clear()
        if (movies.isSuccessFull() && tvShows.isSuccessFull()) {
            val moviesList = movies.data ?: emptyList()
            val tvShowsList = tvShows.data ?: emptyList()

            viewModel.movieTags.addAll(moviesList)
            viewModel.tvShowTags.addAll(tvShowsList)
            if (inGrid) {
                val screenAvailableContent =
                    viewModel.getContentAvailabilityInGrid(creatorId = creatorId)
                // Stored availability wins; the pair's first element is true for it and false for
                // a derived value.
                if (screenAvailableContent == null) {
                    val availableMovies = moviesList.isNotEmpty()
                    val availableTvShows = tvShowsList.isNotEmpty()

                    val availableContent =
                        AvailableContent(availableMovies, availableTvShows, false)
                    // Movies wins when both exist; with both lists empty TvShows is still selected
                    // but contentTypeData is left unset. For 0 movies and 3 shows this gives
                    // AvailableContent(false, true, false) and TvShows.
                    viewModel.selectedContentType =
                        if (availableContent.movies) ContentType.Movies else ContentType.TvShows
                    viewModel.availableContentData.value = false to availableContent
                    if (availableContent.movies) {
                        viewModel.contentTypeData.value = ContentType.Movies
                    } else if (availableContent.tvShow) {
                        viewModel.contentTypeData.value = ContentType.TvShows
                    }

                } else {
                    viewModel.selectedContentType =
                        if (screenAvailableContent.movies) ContentType.Movies else ContentType.TvShows
                    viewModel.availableContentData.value = true to screenAvailableContent
                }
            } else {
                val availableMovies = moviesList.isNotEmpty()
                val availableTvShows = tvShowsList.isNotEmpty()

                val availableContent =
                    AvailableContent(availableMovies, availableTvShows, false)
                viewModel.getAllContent(creatorId, availableContent)
            }
        }
    }
}
