/*
 * Fetches a show's seasons and publishes them to seasonsSource, which SeasonEpisodesLoader reads
 * to choose a season.
 */
package app.details.actions

import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal class SeasonsLoader(
    private val model: DetailsViewModel,
    private val showId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = model.repository.fetchTvShowSeasons(showId, true)
        // An empty or null result leaves earlier seasons in place.
        if (response.data.isNullOrEmpty()) return
        model.seasonsSource.value = response.data
    }
}
