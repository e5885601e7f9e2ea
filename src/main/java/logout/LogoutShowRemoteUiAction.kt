package logout

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.logout.LogoutFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Does nothing when activity is null.
 */
class LogoutShowRemoteUiAction(
    private val activity: BaseActivity?,
    private val fragment: LogoutFragment,
    private val payload: JSONObject,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity?.showRemoteUi(fragment.binding.settingsContainer, payload, fragment.getOtherActions())
    }
}
