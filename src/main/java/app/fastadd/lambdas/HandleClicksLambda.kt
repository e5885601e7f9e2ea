/*
 * Function value that hands a JSON array of clicks to the activity, where the variant picks the
 * handler and onAction receives any other actions.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity

import org.json.JSONArray
import org.json.JSONObject

// Variants 0 and 2 build the click contexts, the others run the existing actions.
class HandleClicksLambda(
    private val activity: FastAddActivity,
    private val onAction: (String, JSONObject) -> Unit,
    private val variant: Int,
) : (JSONArray) -> Any {

    override fun invoke(p1: JSONArray): Any {
        return when (variant) {
            0, 2 -> activity.handleClicks(p1, handleOtherActions = onAction)
            else -> {
                activity.handleExistActions(p1, onAction)
                // The explicit Unit makes this branch return Unit whatever handleExistActions
                // returns.
                Unit
            }
        }
    }
}
