/*
 * Routes results to SelectSeasonTvFragment by snapshot. Snapshot 0 plays an episode, 1 reacts to
 * the season list, and any other value receives one loaded season and its episodes. Rows are drawn
 * in order at currentRowIndex, which goes up by one for each row drawn. savedRows keeps every
 * drawn row so the rows can be rebuilt later without fetching again.
 */
package app.seasons

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.tv_shows.SelectSeasonTvFragment

class SelectSeasonTvCallbacks(private val snapshot: Int,
                              private val fragment: SelectSeasonTvFragment) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (snapshot) {
            0 -> fragment.startPlayer(
                ContentType.TvShows,
                fragment.tvShow,
                false,
                result as Episode)
            1 -> {
                val episodes =
                    (result as List<*>?)
                if (episodes.isNullOrEmpty()) return
                // If no rows are saved yet, fetching starts at the current row index; otherwise
                // the saved rows are redrawn in order.
                if (fragment.viewModel.savedRows.isEmpty()) {
                    fragment.viewModel.fetchEpisodesInRow(fragment.tvShow.id, fragment.currentRowIndex)
                } else {
                    val rows = fragment.viewModel.savedRows
                    for (row in rows) {
                        fragment.createRow(row, fragment.currentRowIndex)
                        fragment.currentRowIndex++
                        if (fragment.currentRowIndex == 4) {
                            fragment.hideSkeleton()
                        }
                    }
                    fragment.hideSkeleton()
                }
            }
            else -> {
                // Each loaded row is saved and drawn, then the next index is requested, so rows
                // load one at a time. After row 0 is drawn, index 1 is requested. A null result
                // requests no further rows.
                val row = result as Pair<Season, List<Episode>>? ?: return
                fragment.viewModel.savedRows.add(row)
                fragment.createRow(row, fragment.currentRowIndex)
                fragment.currentRowIndex++
                fragment.viewModel.fetchEpisodesInRow(fragment.tvShow.id, fragment.currentRowIndex)
                if (fragment.viewModel.savedRows.size < 5 || fragment.currentRowIndex == 4) {
                    fragment.hideSkeleton()
                }
            }
        }
    }
}
