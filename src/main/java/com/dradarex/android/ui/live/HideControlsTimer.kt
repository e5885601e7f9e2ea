/*
 * A three-second countdown that hides the fragment's controls and then calls its
 * startHideControlsTimer. Ticks are ignored.
 */
package com.dradarex.android.ui.live

import android.os.CountDownTimer

class HideControlsTimer(
    val fragment: LiveFragment,
): CountDownTimer(3000, 3000) {

    override fun onFinish() {
        val fragment = this.fragment
        fragment.setControlsVisible(false)
        fragment.startHideControlsTimer()
    }

    override fun onTick(millisUntilFinished: Long) { }
}
