/*
 * Feeds each PagingData from the view model into the adapter, keeping only the first element of
 * each pair.
 */
package app.ui.categories

import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.grid.SeeAllContentFragment
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest

suspend fun ContentCollector(fragment: SeeAllContentFragment, adapter: PagingGridListAdapter) {
    // collectLatest cancels an unfinished submit once newer data arrives.
    fragment.viewModel.content.collectLatest {
        PagingDataCollector(it.map { it.first }, adapter)
    }
}
