/*
 * Fetches a show's seasons with true as the second argument and publishes them to mutableSeasons
 * for SeasonEpisodesLoader; null or empty results leave that list unchanged.
 */
package app.seasons

import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel

class SelectSeasonsLoader(private val viewModel: SelectSeasonViewModel,
                          private val tvShowId: Long) {

    suspend operator fun invoke() {
        val seasons = viewModel.repository.fetchTvShowSeasons(tvShowId,
            true).data ?: return
        if (seasons.isEmpty()) return
        viewModel.mutableSeasons.value = seasons
    }
}
