/*
 * Collects profile errors while the view lifecycle is at least STARTED, cancelling on stop and
 * restarting on each start.
 */
package app.profile.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.logout.profile.ProfileFragment

internal suspend fun ProfileFragment.collectProfileLifecycle() =
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectProfileErrors()
    }
