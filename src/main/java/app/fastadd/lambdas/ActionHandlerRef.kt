/*
 * Adapts FastAddActivity.handleAction into a function value, forwarding each action object and its
 * callback unchanged.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity

import org.json.JSONObject

class ActionHandlerRef(
    private val activity: FastAddActivity,
) : (JSONObject, (String, JSONObject) -> Unit) -> Unit {
    override fun invoke(obj: JSONObject, callback: (String, JSONObject) -> Unit) {
        activity.handleAction(obj, callback)
    }
}
