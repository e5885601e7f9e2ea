/*
 * The clicked view is ignored; only the dialog captured at construction is dismissed.
 */
package app.details.actions

import android.app.AlertDialog
import android.view.View

/**
 * Closes the given dialog when its close button is clicked.
 */
class DialogCloseClickListener(val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
