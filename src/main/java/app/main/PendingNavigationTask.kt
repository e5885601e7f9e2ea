/*
 * Runs a stored deep link action if one is pending; otherwise it navigates to the payload's p1
 * destination with p2 as arguments.
 */
package app.main

import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

class PendingNavigationTask(
    private val activity: BaseActivity,
    private val payload: JSONObject
) {
    fun run() {
        if (activity.deeplinkAction == null) {
            val destination = payload.optString("p1")
            val args = payload.optJSONArray("p2")
            activity.navigate(destination, args)
        } else {
            activity.deeplinkAction?.invoke()
            // Clearing it keeps the link from running again.
            activity.deeplinkAction = null
        }
    }
}
