/*
 * A suspend callable that asks the activity to render the JSON payload into the tablet fragment's
 * remote layout.
 */
package app.signin

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.sign_in.SignInTabletFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class RemoteUiShower(
    private val activity: BaseActivity?,
    private val fragment: SignInTabletFragment,
    private val payload: JSONObject,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null activity, nothing is shown and the call just returns.
        activity?.showRemoteUi(fragment.binding.remoteLayout, payload)
    }
}
