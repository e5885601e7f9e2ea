/*
 * invoke takes no arguments and uses only the item JSON, activity and open dialog captured at
 * construction.
 */
package app.creator

import android.app.AlertDialog
import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

/**
 * Item pick in a languages dialog list: runs the first action of the list's "p5" array, when
 * there is one, and closes the dialog; every variant value behaves the same way.
 */
class DialogActionLambda(
    private val json: JSONObject,
    private val activity: BaseActivity,
    private val dialog: AlertDialog,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        json.optJSONArray("p5")?.let { activity.handleAction(it.optJSONObject(0)) { _, _ -> } }
        // Dismiss runs whether or not an action ran, so a pick always closes the dialog.
        dialog.dismiss()
    }
}
