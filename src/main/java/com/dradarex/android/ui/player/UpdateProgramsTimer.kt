package com.dradarex.android.ui.player

import android.os.CountDownTimer

internal class UpdateProgramsTimer(private val fragment: PlayerFragment) :
    CountDownTimer(Long.MAX_VALUE, 60 * 1000) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.run {
            // With programs already loaded, a refresh must not count as a new play start.
            if (epgViewModel.channelProgram.value != null)
                viewModel.trackPlayStartEvent = false
            loadChannelPrograms()
        }
    }

    override fun onFinish() {}
}
