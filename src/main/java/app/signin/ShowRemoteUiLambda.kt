package app.signin

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.sign_in.SignInFragment
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The binding is read when the coroutine runs, not when it is built.
 */
internal fun showRemoteUiLambda(
    activity: BaseActivity,
    fragment: SignInFragment,
    payload: JSONObject
): suspend CoroutineScope.() -> Unit = {
    activity.showRemoteUi(fragment.getBinding().remoteLayout, payload)
}
