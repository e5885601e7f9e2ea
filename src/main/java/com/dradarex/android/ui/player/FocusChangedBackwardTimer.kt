package com.dradarex.android.ui.player

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

/**
 * Moves the playback time back by [step] every 2 milliseconds until [limit] is reached,
 * then stops itself and resumes playback.
 */
internal class FocusChangedBackwardTimer(
    private val elapsed: Ref.LongRef,
    private val step: Long,
    private val limit: Long,
    private val fragment: PlayerTvFragment,
    private val flag: Boolean,
) : CountDownTimer(Long.MAX_VALUE, 2) {
    override fun onFinish() {}

    /**
     * The timer never finishes on its own; this tick stops it once the total falls to limit.
     */
    override fun onTick(millisUntilFinished: Long) {
        elapsed.element -= step
        // The comparison is strict, unlike the forward timer, so reaching limit exactly stops
        // without a final update.
        if (elapsed.element > limit) {
            fragment.updateTime(-step, flag)
        } else {
            fragment.seekTimer?.cancel()
            fragment.seekTimer = null
            fragment.playerViewModel.exoPlayer?.play()
        }
    }
}
