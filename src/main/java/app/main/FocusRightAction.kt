/*
 * Points the view's right-focus target at the id stored in DataHolder.pageFocusId when invoked.
 */
package app.main

import android.view.View
import com.dradarex.android.data.singletons.DataHolder

class FocusRightAction(
    private val view: View,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when(mode) {
            0 -> {
                setFocusRight()
            }

            else -> {
                setFocusRight()
            }
        }
    }

    private fun setFocusRight() {
        when (mode) {
            0 -> {
                // The id is read on each call, so a later change to pageFocusId takes effect on
                // the next invoke.
                view.nextFocusRightId = DataHolder.pageFocusId
            }

            else -> {
                view.nextFocusRightId = DataHolder.pageFocusId
            }
        }
    }
}
