package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.ui.base.ScreenFragment
import org.json.JSONObject

class ActionListLambda(
    private val json: JSONObject,
    private val activity: FastAddActivity,
    private val fragment: ScreenFragment,
) : () -> Unit {
    /**
     * Does nothing when "p5" is missing or is not an array.
     */
    override fun invoke() {
        // Runs the first entry of the "p5" action array, if there is one.
        json.optJSONArray("p5")?.let {
            // An empty array or a non-object first entry yields null here, and nothing is run.
            val action: JSONObject = it.optJSONObject(0) ?: return
            activity.handleAction(action, fragment.getOtherActions())
        }
    }
}
