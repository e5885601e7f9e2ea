/*
 * Passes two flags to changeModulesAvailability, each true when the string getValue builds from
 * the payload's p1 object contains "live" or "tvshows".
 */
package app.main

import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

class ModulesAvailabilityTask(
    private val activity: BaseActivity,
    private val payload: JSONObject
) {
    fun run() {
        val p1Obj = payload.optJSONObject("p1")
        val res = p1Obj?.let { activity.getValue(it) }
        // A missing p1 skips the call.
        if (res != null) {
            activity.changeModulesAvailability(
                res.contains("live"),
                res.contains("tvshows")
            )
        }
    }
}
