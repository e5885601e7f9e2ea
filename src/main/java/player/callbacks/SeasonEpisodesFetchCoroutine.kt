package player.callbacks

import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.player.PlayerViewModel

/**
 * Wraps one season's episode request so several seasons can be fetched concurrently. Episodes past
 * the first 100 are not fetched.
 */
class SeasonEpisodesFetchCoroutine(
    private val viewModel: PlayerViewModel,
    private val showId: Long,
    private val season: Season,
) {
    // Fetches the first page of up to 100 episodes of the season
    suspend operator fun invoke() =
        viewModel.repository.fetchTvShowSeasonEpisodes(showId, season.id, 0, 100)
}
