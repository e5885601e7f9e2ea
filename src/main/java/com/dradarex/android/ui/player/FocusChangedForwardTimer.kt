package com.dradarex.android.ui.player

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

/**
 * Advances the playback time by [step] every 2 milliseconds until [limit] is exceeded,
 * then stops itself and resumes playback.
 */
internal class FocusChangedForwardTimer(
    private val elapsed: Ref.LongRef,
    private val step: Long,
    private val limit: Long,
    private val fragment: PlayerTvFragment,
    private val flag: Boolean,
) : CountDownTimer(Long.MAX_VALUE, 2) {
    override fun onFinish() {}

    /**
     * Duration is Long.MAX_VALUE, so onFinish never runs in practice and this tick alone ends the
     * seek.
     */
    override fun onTick(millisUntilFinished: Long) {
        elapsed.element += step
        // Steps run while the running total stays within limit; for example, step 100 and limit
        // 300 give three updates, then stop on the fourth tick.
        if (elapsed.element <= limit) {
            fragment.updateTime(step, flag)
        } else {
            // Clearing seekTimer marks the seek as finished for other timers that check it.
            fragment.seekTimer?.cancel()
            fragment.seekTimer = null
            fragment.playerViewModel.exoPlayer?.play()
        }
    }
}
