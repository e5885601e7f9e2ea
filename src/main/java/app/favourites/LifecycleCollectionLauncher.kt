/*
 * While the view is at least STARTED, submits each content emission to the paging adapter, keeping
 * only each item's first component.
 */
package app.favourites

import androidx.paging.map
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.favourites.FavoritesFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FavoritesFragment.launchCollection() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest drops an unfinished submission when newer data arrives.
        viewModel.content.collectLatest {
            pagingAdapter?.submitData(it.map { it.first })
        }
    }
}
