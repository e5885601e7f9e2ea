package com.dradarex.android.ui.player

import android.os.CountDownTimer

// Runs the single-click action if no second click arrived before the timer ran out
internal class DoubleClickTimer(private val listener: PlayerFragment.DoubleClickListener) :
    CountDownTimer(300, 300) {
    override fun onTick(millisUntilFinished: Long) {}
    /**
     * Fires once, 300 ms after start; a count still at 1 means no second click came, so the count
     * is reset before the single-click action runs.
     */
    override fun onFinish() {
        if (listener.clickCount == 1) {
            listener.clickCount = 0
            listener.onClick.invoke()
        }
    }
}
