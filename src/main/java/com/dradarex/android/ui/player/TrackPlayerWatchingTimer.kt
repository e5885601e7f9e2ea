package com.dradarex.android.ui.player

import android.os.CountDownTimer

/**
 * Never finishes in practice, so the watching event of the [PlayerFragment] or the
 * [PlayerTvFragment] fires every countdownInterval until the timer is cancelled.
 */
internal class TrackPlayerWatchingTimer private constructor(
    countdownInterval: Long,
    private val fragment: PlayerFragment?,
    private val tvFragment: PlayerTvFragment?,
) : CountDownTimer(Long.MAX_VALUE, countdownInterval) {
    constructor(interval: Long, fragment: PlayerFragment) : this(interval, fragment, null)
    constructor(countdownInterval: Long, fragment: PlayerTvFragment) :
        this(countdownInterval, null, fragment)

    override fun onTick(millisUntilFinished: Long) {
        fragment?.trackPlayerWatchingEvent()
        tvFragment?.trackPlayerWatchingEvent()
    }

    override fun onFinish() {}
}
