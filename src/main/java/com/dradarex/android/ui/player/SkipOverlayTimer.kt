/*
 * Hides the given view once, 300 ms after start; calling start again restarts the countdown.
 */
package com.dradarex.android.ui.player

import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible

internal class SkipOverlayTimer(private val view: View) : CountDownTimer(300, 300) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        view.isVisible = false
    }
}
