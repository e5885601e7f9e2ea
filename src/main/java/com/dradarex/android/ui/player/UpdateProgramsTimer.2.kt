package com.dradarex.android.ui.player

import android.os.CountDownTimer

internal class UpdateProgramsTimer(
    private val fragment: PlayerTvFragment,
) : CountDownTimer(
        Long.MAX_VALUE,
        60_000L,
    ) {
    override fun onFinish() {}

    /**
     * Runs once per minute for as long as the timer is not cancelled.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Don't track a new play start while a program is already loaded
        if (fragment.epgViewModel.channelProgram.value != null) {
            fragment.playerViewModel.trackPlayStartEvent = false
        }
        // Reloads on every tick, whether or not a program is already loaded.
        fragment.loadChannelProgrammes()
    }
}
