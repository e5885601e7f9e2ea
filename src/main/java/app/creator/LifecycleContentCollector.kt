/*
 * Submits each paging snapshot, mapped to each pair's first value, to the grid adapter while the
 * view is started; collectLatest drops an unfinished submit when newer data arrives.
 */
package app.creator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.creator.CreatorFragment
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest

suspend fun collectLifecycleContent(fragment: CreatorFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.pagingContent.collectLatest {
            fragment.gridAdapter?.submitData(it.map { pair -> pair.first })
        }
    }
}
