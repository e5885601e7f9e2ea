/*
 * Coroutine body that asks the hosting activity to show remote UI from a JSON payload inside the
 * sign-in fragment's remote layout.
 */
package app.signin

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.sign_in.SignInFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ShowRemoteUiLambda(
    private val activity: BaseActivity?,
    private val fragment: SignInFragment,
    private val payload: JSONObject,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the activity is null nothing is shown.
        activity?.showRemoteUi(fragment.getBinding().remoteLayout, payload)
    }
}
