/*
 * Suspend function value where a pending activity callback takes precedence over navigation, and
 * otherwise it navigates to data's "p1" destination with its "p2" argument array.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

class NavigateSuspendLambda(
    private val activity: FastAddActivity,
    private val data: JSONObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pending = activity.pendingCallback
        if (pending == null) {
            val destination = data.optString("p1")
            val args = data.optJSONArray("p2")
            activity.navigate(destination, args)
        } else {
            pending.invoke()
            // The callback is cleared after running so it fires only once.
            activity.pendingCallback = null
        }
    }
}
