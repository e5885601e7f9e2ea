package com.dradarex.android.ui.player

import android.os.CountDownTimer
import android.view.View

/**
 * Ticks once per second with no real end, advancing the time shown by the [PlayerFragment] or the
 * [PlayerTvFragment].
 */
internal class UpdatingTimeTimer private constructor(
    private val fragment: PlayerFragment?,
    private val tvFragment: PlayerTvFragment?,
) : CountDownTimer(Long.MAX_VALUE, 1000) {
    constructor(fragment: PlayerFragment) : this(fragment, null)
    constructor(fragment: PlayerTvFragment) : this(null, fragment)

    override fun onTick(millisUntilFinished: Long) {
        fragment?.run {
            // Counts one second down only while playing and not paused by the user.
            if (viewModel.isPlayingMode && !isPausedByUser) {
                updateRemainingTime(1000)
            }
        }
        tvFragment?.let { fragment ->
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
    }

    override fun onFinish() {}
}
