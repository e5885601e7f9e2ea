/*
 * Routes a result to SelectSeasonFragment based on the snapshot value fixed at construction.
 * Snapshot 0 plays the given episode, 1 switches to a season index, 2 builds the season tabs, and
 * any other value builds the episode list. The result arrives as Any? and is cast to the type each
 * branch expects.
 */
package app.seasons

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.tv_shows.SelectSeasonFragment

class SelectSeasonCallbacks(private val snapshot: Int,
                            private val fragment: SelectSeasonFragment) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (snapshot) {
            0 -> fragment.startPlayer(
                ContentType.TvShows,
                fragment.tvShow,
                false,
                result as Episode
            )
            1 -> {
                val index = result as Int
                // The index is stored, scrolled to and used to fetch that season's episodes, so
                // result 2 selects the third season.
                fragment.viewModel.selectedSeasonIndex = index
                fragment.binding.seasonsTabsList.scrollToPosition(index)
                fragment.viewModel.fetchEpisodes(fragment.tvShow.id, index)
            }
            2 -> handleSeasons(result as List<*>?)
            else -> handleSeasons(result as List<*>?)
        }
    }

    private fun handleSeasons(seasons: List<*>?) {
        if (seasons == null) return
        when(snapshot) {
            2 -> fragment.createSeasonsTabs(seasons as List<Season>)
            else -> {
                // A null list leaves the skeleton showing; otherwise the skeleton is hidden before
                // the episode list is built.
                fragment.hideSkeleton()
                fragment.createEpisodesList(seasons as List<Episode>)
            }
        }
    }
}
