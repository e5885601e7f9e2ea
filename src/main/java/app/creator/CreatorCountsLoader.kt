/*
 * Fetches a creator's movies and TV shows concurrently, then publishes the content flags with both
 * list sizes.
 */
package app.creator

import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.ui.creator.CreatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CreatorCountsLoader(
    private val viewModel: CreatorViewModel,
    private val content: AvailableContent,
    private val creatorId: Long,
) {

    suspend fun load(coroutineScope: CoroutineScope) {
        val moviesDef = coroutineScope.async(block = CreatorContentFetcher(viewModel, creatorId))
        val tvShowsDef =
            coroutineScope.async { viewModel.repository.fetchCreatorTvShows(creatorId, 0, 37) }
        // Both requests are already started, so they overlap; await rethrows either one's
        // exception.
        val movies = moviesDef.await()
        val tvShow = tvShowsDef.await()
        // Publishes only if both succeed; null data counts as zero, so 4 movies and null shows
        // give Triple(content, 4, 0).
        if (movies.isSuccessFull() && tvShow.isSuccessFull()) {
            val moviesCount = movies.data?.size ?: 0
            val tvShowCount = tvShow.data?.size ?: 0
            viewModel.availableContentAndTabsData.value = Triple(content, moviesCount, tvShowCount)
        }
    }
}
