/*
 * Restarts error collection each time the fragment's view reaches STARTED and cancels it when the
 * view drops below STARTED.
 */
package app.profile.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.logout.profile.ProfileTvFragment

suspend fun collectProfileLifecycle(fragment: ProfileTvFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectProfileErrors(fragment)
    }
}
