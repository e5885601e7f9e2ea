/*
 * Streams the fragment's paged content into its list adapter while the view is started, keeping
 * only the first element of each pair.
 */
package app.ui.categories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.grid.CategoryFragment
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest

internal class RefreshLifecycleCollector(
    private val fragment: CategoryFragment,
) {
    /**
     * Suspends until the view lifecycle is destroyed, so it must be called from a coroutine.
     */
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.content.collectLatest { fragment.listAdapter?.submitData(it.map { it.first }) }
        }
    }
}
