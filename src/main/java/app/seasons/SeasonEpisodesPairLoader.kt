/*
 * Row-based episode loader: picks a season from mutableSeasonsRows, which SelectTvSeasonsLoader
 * fills, fetches its episodes, and publishes the season and episodes together as one loaded row.
 */
package app.seasons

import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel

class SeasonEpisodesPairLoader(private val viewModel: SelectSeasonViewModel,
                               private val seasonIndex: Int,
                               private val tvShowId: Long) {

    suspend operator fun invoke() {
        val seasons = viewModel.mutableSeasonsRows.value ?: return
        if (seasons.isEmpty()) return
        // An index past the last season returns without fetching or publishing anything.
        if (seasonIndex >= seasons.size) return

        val season = seasons[seasonIndex]
        val result = viewModel.repository.fetchTvShowSeasonEpisodes(tvShowId,
            season.id, 0, 100)
        viewModel.mutableLoadedRow.value = Pair(season, result.data ?: emptyList())
    }
}
