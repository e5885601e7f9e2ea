/*
 * Makes the top scroll view fill its parent, gives the top container a ClickNoOpListener and moves
 * focus to it.
 */
package app.async

import androidx.constraintlayout.widget.ConstraintLayout
import com.dradarex.android.ui.base.CustomScreenFragment

suspend fun topContainerSetup(fragment: CustomScreenFragment) {
    val scrollLp = fragment.binding.topScrollView.layoutParams
    scrollLp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
    scrollLp.height = ConstraintLayout.LayoutParams.MATCH_PARENT
    // Reassigning the params makes the view lay out again.
    fragment.binding.topScrollView.layoutParams = scrollLp
    fragment.binding.topContainer.setOnClickListener(ClickNoOpListener(0))
    fragment.binding.topContainer.requestFocus()
}
