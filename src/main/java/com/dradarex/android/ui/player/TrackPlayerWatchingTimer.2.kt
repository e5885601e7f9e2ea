package com.dradarex.android.ui.player

import android.os.CountDownTimer

internal class TrackPlayerWatchingTimer(
    countdownInterval: Long,
    private val fragment: PlayerTvFragment,
) : CountDownTimer(Long.MAX_VALUE, countdownInterval) {
    override fun onFinish() {}

    /**
     * Never finishes in practice, so the event fires every countdownInterval until the timer is
     * cancelled.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.trackPlayerWatchingEvent()
    }
}
