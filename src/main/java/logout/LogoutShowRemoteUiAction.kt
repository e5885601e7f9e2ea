package logout

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.logout.LogoutFragment
import app.ui.coroutines.FastAddViewsCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Does nothing when activity is null. The menu's clicks run script 000008's actions (navProfile,
 * navScan, showLogout), which the settings screen's FastAddViewsCallback type 6 handles.
 */
class LogoutShowRemoteUiAction(
    private val activity: BaseActivity?,
    private val fragment: LogoutFragment,
    private val payload: JSONObject,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity?.showRemoteUi(fragment.binding.settingsContainer, payload, FastAddViewsCallback(6, fragment, activity) as (String, JSONObject) -> Unit)
    }
}
