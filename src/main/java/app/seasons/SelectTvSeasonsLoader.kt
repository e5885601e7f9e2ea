/*
 * Does the same season fetch as SelectSeasonsLoader but publishes to mutableSeasonsRows, the list
 * SeasonEpisodesPairLoader indexes; null or empty results leave it unchanged.
 */
package app.seasons

import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel

class SelectTvSeasonsLoader(private val viewModel: SelectSeasonViewModel,
                            private val tvShowId: Long) {

    suspend operator fun invoke() {
        val seasons = viewModel.repository.fetchTvShowSeasons(tvShowId,
                true).data ?: return
        if (seasons.isEmpty()) return
        viewModel.mutableSeasonsRows.value = seasons
    }
}
