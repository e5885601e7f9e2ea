/*
 * Runs the paging channels collection each time the fragment's view lifecycle reaches STARTED, and
 * cancels it when the lifecycle drops below STARTED.
 */
package player.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.player.PlayerTvFragment

class StartedLifecycleCollector(
    private val fragment: PlayerTvFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PagingChannelsCollector(fragment).collect()
        }
    }
}
