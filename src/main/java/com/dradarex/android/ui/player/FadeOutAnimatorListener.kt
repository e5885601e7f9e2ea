package com.dradarex.android.ui.player

import android.animation.Animator
import android.view.View

/**
 * Hides the given [view] when its fade-out animation ends.
 */
internal class FadeOutAnimatorListener(
    private val view: View,
) : Animator.AnimatorListener {
    /**
     * Only the end event matters here, so start is a no-op.
     */
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // GONE rather than INVISIBLE also frees the view's layout space once the fade finishes.
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
