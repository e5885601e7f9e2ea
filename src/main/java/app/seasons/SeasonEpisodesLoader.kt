/*
 * Fetches episodes for the season at a given index among the seasons already held in
 * mutableSeasons, then publishes them as the episode list.
 */
package app.seasons

import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel

class SeasonEpisodesLoader(private val viewModel: SelectSeasonViewModel,
                           private val seasonIndex: Int,
                           private val tvShowId: Long) {

    suspend operator fun invoke() {
        // SelectSeasonsLoader must fill mutableSeasons first, or this returns without fetching.
        val seasons = viewModel.mutableSeasons.value ?: return
        if (seasons.isEmpty()) return

        val season = seasons[seasonIndex]
        val result = viewModel.repository.fetchTvShowSeasonEpisodes(tvShowId,
            season.id, 0, 100)
        // A null result publishes an empty list.
        viewModel.mutableEpisodes.value = result.data ?: emptyList()
    }
}
