/*
 * Function value that records the view it receives as the activity's currently focused view,
 * replacing any earlier one.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.ui.view.FastAddView

class FocusedViewLambda(
    private val activity: FastAddActivity,
) : (FastAddView) -> Unit {
    override fun invoke(focused: FastAddView) {
        activity.currentFocusedView = focused
    }
}
