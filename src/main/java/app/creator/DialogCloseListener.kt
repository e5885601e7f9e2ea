/*
 * Dismisses the dialog when the action id is "close". Each variant behaves the same way, and any
 * other id is ignored.
 */
package app.creator

import android.app.AlertDialog
import android.view.View

class DialogCloseListener(private val dialog: AlertDialog, private val variant: Int) :
    Function2<String, View, Unit> {

    /**
     * The view argument is not read; only the id decides.
     */
    override fun invoke(id: String, view: View) {
        when (variant) {
            0 -> {
                if (id == "close") {
                    dialog.dismiss()
                }
            }

            1 -> {
                if (id == "close") {
                    dialog.dismiss()
                }
            }

            else -> {
                if (id == "close") {
                    dialog.dismiss()
                }
            }
        }
    }

}
