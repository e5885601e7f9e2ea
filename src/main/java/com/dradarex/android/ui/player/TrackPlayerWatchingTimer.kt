package com.dradarex.android.ui.player

import android.os.CountDownTimer

internal class TrackPlayerWatchingTimer(interval: Long, private val fragment: PlayerFragment) :
    CountDownTimer(Long.MAX_VALUE, interval) {
    override fun onTick(millisUntilFinished: Long) = fragment.trackPlayerWatchingEvent()
    override fun onFinish() {}
}
