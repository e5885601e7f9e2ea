/*
 * Loads episodes of the season at seasonIndex among the model's loaded seasons and publishes them
 * to episodesSource.
 */
package app.details.actions

import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal class SeasonEpisodesLoader(
    private val model: DetailsViewModel,
    private val seasonIndex: Int,
    private val showId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.seasonsSource.value.let {
            // Nothing is fetched until seasons are loaded; seasonIndex must lie within the list's
            // range, or indexing throws.
            if (it.isNullOrEmpty()) return
            val selectedSeason = it[seasonIndex]

            val response = model.repository.fetchTvShowSeasonEpisodes(
                id = showId,
                seasonId = selectedSeason.id,
                0,
                100
            )
            model.episodesSource.value = response.data.orEmpty()
        }
    }
}
