/*
 * Run as a coroutine block, it sets the splash fragment's remoteLayout to GONE, which also frees
 * its layout space; because it touches a view, it must be invoked on the main thread.
 */
package splash

import android.view.View
import com.dradarex.android.ui.splash.SplashFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the splash screen's remote layout.
 */
class SplashHideRemoteUiLambda(
    private val fragment: SplashFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.remoteLayout.visibility = View.GONE
    }
}
