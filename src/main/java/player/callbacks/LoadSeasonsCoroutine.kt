/*
 * Loads a show's seasons, then fetches every season's episodes concurrently, and publishes the
 * season and episode pairs to the view model's seasons LiveData. If the season request fails, it
 * returns without publishing anything.
 */
package player.callbacks

import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.player.PlayerViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class LoadSeasonsCoroutine(
    private val viewModel: PlayerViewModel,
    private val showId: Long,
) {
    suspend operator fun invoke() {
        val res = viewModel.repository.fetchTvShowSeasons(showId, true)
        if (!res.isSuccessFull()) return
        val seasons = res.data ?: emptyList()
        val seasonsList: MutableList<Pair<Season, List<Episode>>> = mutableListOf()

        // coroutineScope waits for every fetch. If one throws, the others are cancelled and the
        // exception propagates.
        coroutineScope {
            seasons
                .map { season -> async { SeasonEpisodesFetchCoroutine(viewModel, showId, season).invoke() } }
                .awaitAll()
                .forEachIndexed { index, episodesRes ->
                    if (episodesRes.isSuccessFull()) {
                        val season = seasons[index]
                        seasonsList.add(season to (episodesRes.data ?: emptyList()))
                    }
                }
            // Setting LiveData.value requires the main thread, so invoke must run on a main-thread
            // dispatcher.
            viewModel.seasonsLiveData.value = seasonsList
        }
    }
}
