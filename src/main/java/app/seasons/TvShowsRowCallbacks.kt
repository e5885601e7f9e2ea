/*
 * Routes results to TvShowsFragment by snapshot. Snapshot 0 receives the genre list and either
 * starts loading genre rows or redraws saved ones; any other value receives one loaded genre row.
 * Rows are drawn in order at selectedRowIndex, which goes up by one per row, and are kept in
 * savedRows so they can be redrawn without reloading.
 */
package app.seasons

import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.tv_shows.TvShowsFragment

class TvShowsRowCallbacks(private val snapshot: Int,
                          private val fragment: TvShowsFragment) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (snapshot) {
            0 -> {
                val rows = (result as List<*>?)
                if (!rows.isNullOrEmpty()) {
                    // With no saved rows, nothing has been drawn yet, so loading starts at the
                    // current index.
                    if (fragment.viewModel.savedRows.isEmpty()) {
                        fragment.viewModel.loadTvShowsByGenre(fragment.selectedRowIndex)
                    } else {
                        for (row in fragment.viewModel.savedRows) {
                            fragment.createCategory(row, fragment.selectedRowIndex)
                            fragment.selectedRowIndex++
                            if (fragment.selectedRowIndex == 4) {
                                fragment.hideSkeleton()
                            }
                        }
                        fragment.hideSkeleton()
                    }
                }
                // The nav bar is shown whether or not rows were loaded
                fragment.tvActivity?.showNavBar()
            }
            else -> {
                // Each loaded row is saved and drawn, then the next index is requested, so genre
                // rows arrive one at a time. A null result returns here and requests no further
                // rows.
                val row = result as Pair<Category, List<ContentModel>>? ?: return
                fragment.viewModel.savedRows.add(row)
                fragment.createCategory(row, fragment.selectedRowIndex)
                fragment.selectedRowIndex++
                fragment.viewModel.loadTvShowsByGenre(fragment.selectedRowIndex)
                if (fragment.viewModel.savedRows.size < 5 || fragment.selectedRowIndex == 4) {
                    fragment.hideSkeleton()
                }
            }
        }
    }
}
