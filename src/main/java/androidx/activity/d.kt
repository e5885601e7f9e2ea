/*
 * Supplies saved state to a SavedStateRegistry, where a picks what b is and how its bundle is
 * built. The options are an activity's r state, fragment manager state, nav controller state, or a
 * nav host's graph id. Code 1 drives the fragments down to CREATED and sends ON_STOP to E before
 * returning an empty bundle.
 */
package androidx.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

class d(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        when (a) {
            0 -> {
                val activity = b as ComponentActivity
                val outState = Bundle()
                activity.r.onSaveInstanceState(outState)
                return outState
            }
            1 -> {
                val activity = b as FragmentActivity
                // The empty-bodied loop keeps calling c until it returns false, and only then is
                // ON_STOP sent.
                while (FragmentActivity.c(activity.supportFragmentManager, Lifecycle.State.CREATED)) { }
                activity.E.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                return Bundle()
            }
            2 -> return (b as FragmentManager).R()
            // A null result from saveState is replaced by the shared Bundle.EMPTY.
            3 -> return (b as NavHostController).saveState() ?: Bundle.EMPTY
            else -> {
                val navHostFragment = b as NavHostFragment
                // A graph id of 0 is treated as unset and saves nothing; any other value is saved
                // under the nav graph key.
                return if (navHostFragment.l0 != 0) {
                    bundleOf("android-support-nav:fragment:graphId" to navHostFragment.l0)
                } else {
                    Bundle.EMPTY
                }
            }
        }
    }
}
