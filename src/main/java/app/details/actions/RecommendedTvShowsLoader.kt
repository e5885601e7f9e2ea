/*
 * Fetches recommended TV shows and stores them in the shared recommendedContentSource, writing an
 * empty list when the response carries no data.
 */
package app.details.actions

import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal class RecommendedTvShowsLoader(
    private val model: DetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val popular = model.repository.fetchRecommendedTvShows(36, 0)
        model.recommendedContentSource.value = popular.data ?: emptyList()
    }
}
