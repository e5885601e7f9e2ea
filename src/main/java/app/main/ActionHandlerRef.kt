/*
 * Wraps BaseActivity.handleAction as a plain function value, forwarding the JSON object and result
 * callback.
 */
package app.main

import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

class ActionHandlerRef(
    private val receiver: BaseActivity
) : (JSONObject, (String, JSONObject) -> Unit) -> Unit {

    override fun invoke(obj: JSONObject, handler: (String, JSONObject) -> Unit) =
        receiver.handleAction(obj, handler)
}
