package com.dradarex.android.ui.player

import android.os.CountDownTimer
import android.view.View

internal class UpdatingTimeTimer(
    private val fragment: PlayerTvFragment,
) : CountDownTimer(Long.MAX_VALUE, 1000) {
    /**
     * Ticks once per second with no real end.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Hide the skip indicator when no seek is in progress
        if (fragment.seekTimer == null) {
            fragment.binding.skipFiveButton.visibility = View.GONE
        }
        // Comparing with true treats a null player as not playing.
        if (true == fragment.playerViewModel.exoPlayer?.isPlaying &&
            fragment.canHideControls
        ) {
            // Advances the shown time by one second to match the tick interval.
            fragment.updateTime(1000, false)
        }
    }

    override fun onFinish() {}
}
