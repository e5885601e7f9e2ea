/*
 * Opens the generic screen destination, passing the whole payload as a JSON string plus its route
 * field; a missing route gives an empty string.
 */
package app.main

import androidx.core.os.bundleOf
import com.dradarex.android.R
import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

class ScreenInfoNavigationTask(
    private val activity: BaseActivity,
    private val payload: JSONObject
) {
    fun run() {
        val route = payload.optString("route")
        val bundle = bundleOf("screen_info" to "$payload", "route" to route)
        activity.navController.navigate(R.id.navigation_screen, bundle)
    }
}
