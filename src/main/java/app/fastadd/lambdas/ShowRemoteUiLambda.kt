/*
 * Passes the action JSON to the fragment's showRemoteUi, targeting its bottom container.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.ScreenFragment
import org.json.JSONObject

class ShowRemoteUiLambda(
    private val fragment: ScreenFragment,
    private val json: JSONObject,
) {
    operator fun invoke() {
        fragment.showRemoteUi(fragment.binding.bottomContainer, json)
    }
}
