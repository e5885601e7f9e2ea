/*
 * Animates the ConstraintLayout into the state held by constraintSet. When delayMillis is zero, it
 * also replaces the progress view with the content. beginDelayedTransition must run before
 * applyTo, so the transition records the layout before the constraints change. In grid mode only
 * gridList is shown; otherwise scrollView is shown, and for Tv shows both tabs are shown too.
 */
package app.creator

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dradarex.android.ui.creator.CreatorTvFragment

/** Runs the layout transition and, when there is no delay, reveals the loaded content. */
class TransitionApplyRunnable(
    private val constraintLayout: ConstraintLayout,
    private val transition: AutoTransition,
    private val constraintSet: ConstraintSet,
    private val delayMillis: Long,
    private val fragment: CreatorTvFragment,
    private val isGridList: Boolean,
    private val isTvShow: Boolean,
) : Runnable {

    override fun run() {
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
        constraintSet.applyTo(constraintLayout)
        // A nonzero delayMillis only runs the transition and leaves every visibility unchanged.
        if (delayMillis == 0L) {
            val binding = fragment.binding
            if (isGridList) {
                binding.gridList.visibility = View.VISIBLE
            } else {
                binding.scrollView.visibility = View.VISIBLE
                // isTvShow is read only in the scroll-view case, and it alone decides whether both
                // tabs appear.
                if (isTvShow) {
                    binding.moviesTab.visibility = View.VISIBLE
                    binding.tvShowsTab.visibility = View.VISIBLE
                }
            }
            binding.progressView.visibility = View.GONE
        }
    }
}
