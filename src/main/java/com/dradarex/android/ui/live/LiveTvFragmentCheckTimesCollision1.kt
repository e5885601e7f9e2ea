/*
 * Listens for a global layout and then decides which time labels in the time stack stay visible.
 * When the collapsed time line is visible, every label is shown. Otherwise a label is hidden only
 * while its on-screen rectangle overlaps the current-time layout.
 */
package com.dradarex.android.ui.live

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dradarex.android.R

/* Hides time labels that overlap the current time marker */ class LiveTvFragmentCheckTimesCollision1(
    private val liveTvFragment: LiveTvFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!liveTvFragment.isViewAdded()) return
        // The listener removes itself only once the fragment view is added, so the check runs once
        // per registration; before that it stays attached and tries again on a later layout.
        liveTvFragment.binding.currentTime.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (liveTvFragment.binding.timeLineCollapsed.visibility == View.VISIBLE) {
            liveTvFragment.binding.timeStack.children.forEach {
                val time = it.findViewById<View>(R.id.timeView)
                time.isVisible = true
            }
        } else {
            liveTvFragment.binding.timeStack.children.forEach {
                val time = it.findViewById<View>(R.id.timeView)
                val rect1 = Rect()
                val rect2 = Rect()
                time.getGlobalVisibleRect(rect1)
                liveTvFragment.binding.currentTimeLayout.getGlobalVisibleRect(rect2)

                // Both rectangles are in global screen coordinates, so they can be compared even
                // though they sit in different parents; INVISIBLE keeps the label's space so the
                // stack does not reflow.
                if (Rect.intersects(rect1, rect2)) {
                    time.visibility = View.INVISIBLE
                } else {
                    time.visibility = View.VISIBLE
                }
            }
        }
    }
}
