/*
 * Finishes closing a phone dialog once its animation ends: the dialog view is hidden and the
 * fragment's episodesAdapter is cleared.
 */
package com.dradarex.android.ui.player

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.View
import androidx.core.view.isVisible

internal class MobileDialogCloseListener(frag: PlayerFragment, view: View) : AnimatorListener {

    private val dialogView: View = view
    private val fragment: PlayerFragment = frag

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        dialogView.isVisible = false
        // Cleared for whichever dialog view this listener was built with, not only the episodes
        // one.
        fragment.episodesAdapter = null
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
