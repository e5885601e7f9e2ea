/*
 * Closes the held AlertDialog when invoked; mode is only read by the nested when branches, and
 * each of them ends in dialog.dismiss().
 */
package app.details.actions

import android.app.AlertDialog

/**
 * Dismisses the given dialog; every mode does the same.
 */
class DialogDismissAction(
    val dialog: AlertDialog,
    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                when (mode) {
                    0 -> dialog.dismiss()
                    else -> dialog.dismiss()
                }
            }
            else -> {
                when (mode) {
                    0 -> dialog.dismiss()
                    else -> dialog.dismiss()
                }
            }
        }
    }
}
