/*
 * Runs FavoritesFlowCollector while the fragment's view lifecycle is at least STARTED;
 * repeatOnLifecycle cancels it below STARTED, restarts it on return, and returns once the view
 * lifecycle is destroyed.
 */
package app.details.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.details.DetailsTvFragment
import kotlinx.coroutines.CoroutineScope

internal class FavoritesLifecycleLauncher(
    private val fragment: DetailsTvFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED, FavoritesFlowCollector(fragment)
        )
    }
}
