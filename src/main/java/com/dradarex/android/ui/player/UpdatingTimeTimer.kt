package com.dradarex.android.ui.player

import android.os.CountDownTimer

internal class UpdatingTimeTimer(private val fragment: PlayerFragment) :
    CountDownTimer(Long.MAX_VALUE, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.run {
            // Counts one second down only while playing and not paused by the user.
            if (viewModel.isPlayingMode && !isPausedByUser) {
                updateRemainingTime(1000)
            }
        }
    }

    override fun onFinish() {}
}
