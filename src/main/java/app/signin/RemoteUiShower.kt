package app.signin

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.sign_in.SignInTabletFragment
import org.json.JSONObject

/**
 * Renders the payload into this fragment's remote layout container through the activity.
 */
fun SignInTabletFragment.showRemoteUi(activity: BaseActivity, payload: JSONObject) {
    val remoteLayout = binding.remoteLayout
    activity.showRemoteUi(
        remoteLayout,
        payload,
    )
}
