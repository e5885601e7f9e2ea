/*
 * Observes the lifecycle of a ComponentActivity. Code 0 cancels pending input events on the decor
 * view at ON_STOP. Any other code handles ON_DESTROY: it clears the available context, clears the
 * view model store, and detaches n from its activity's decor view.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class c_2(
    @JvmField val i: ComponentActivity,
    @JvmField val e: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (e) {
            0 -> {
                val activity = i
                if (event == Lifecycle.Event.ON_STOP) {
                    val window = activity.window
                    if (window != null) {
                        // peekDecorView returns null when no decor view exists yet, so none is
                        // created just to cancel events.
                        val decorView = window.peekDecorView()
                        decorView?.cancelPendingInputEvents()
                    }
                }
            }
            else -> {
                val activity = i
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.j.clearAvailableContext()
                    // The store is kept across a configuration change so the recreated activity
                    // gets the same view models.
                    if (!activity.isChangingConfigurations) {
                        activity.viewModelStore.clear()
                    }
                    val reportFullyDrawnExecutor = activity.n
                    val executorActivity = reportFullyDrawnExecutor.k
                    // n is removed both as a pending callback and as a draw listener, from the
                    // decor view of its own k activity.
                    executorActivity.window.decorView.removeCallbacks(reportFullyDrawnExecutor)
                    executorActivity.window.decorView.viewTreeObserver.removeOnDrawListener(reportFullyDrawnExecutor)
                }
            }
        }
    }
}
