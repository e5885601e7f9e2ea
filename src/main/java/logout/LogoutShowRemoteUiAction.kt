package logout

import com.dradarex.android.ui.logout.LogoutFragment
import com.dradarex.android.ui.main.BaseActivity

import org.json.JSONObject

/**
 * Does nothing when activity is null.
 */
fun LogoutFragment.showRemoteUiSettings(activity: BaseActivity?, json: JSONObject) {
    activity?.showRemoteUi(
        binding.settingsContainer,
        json,
        otherActions
    )
}
