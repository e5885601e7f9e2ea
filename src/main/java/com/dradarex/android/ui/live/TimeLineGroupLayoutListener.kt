/*
 * One-shot layout listener: it waits until the fragment reports its view added, then unregisters
 * itself and checks the current time collision.
 */
package com.dradarex.android.ui.live

import android.view.ViewTreeObserver

class TimeLineGroupLayoutListener(
    val fragment: LiveFragment
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val fragment = this.fragment
        if (fragment.isViewAdded()) {
            fragment.binding.currentTime.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.checkCurrentTimeCollision()
        }
    }
}
