/*
 * Run as a coroutine block, it passes the splash fragment's remoteLayout and the JSON payload to
 * BaseActivity.showRemoteUi. The payload is held by reference, so any change made to that
 * JSONObject before invoke runs is what gets rendered.
 */
package splash

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.splash.SplashFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Renders the payload into the splash screen's remote layout; does nothing when activity is null.
 */
class SplashShowRemoteUiLambda(
    private val activity: BaseActivity?,
    private val fragment: SplashFragment,
    private val payload: JSONObject,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity?.showRemoteUi(fragment.binding.remoteLayout, payload)
    }
}
