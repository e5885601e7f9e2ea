package com.dradarex.android.ui.player

import android.os.CountDownTimer

/**
 * Runs once per minute for as long as the timer is not cancelled, reloading the programs of the
 * [PlayerFragment] or the [PlayerTvFragment].
 */
internal class UpdateProgramsTimer private constructor(
    private val fragment: PlayerFragment?,
    private val tvFragment: PlayerTvFragment?,
) : CountDownTimer(Long.MAX_VALUE, 60 * 1000) {
    constructor(fragment: PlayerFragment) : this(fragment, null)
    constructor(fragment: PlayerTvFragment) : this(null, fragment)

    override fun onTick(millisUntilFinished: Long) {
        fragment?.run {
            // With programs already loaded, a refresh must not count as a new play start.
            if (epgViewModel.channelProgram.value != null)
                viewModel.trackPlayStartEvent = false
            loadChannelPrograms()
        }
        tvFragment?.let { fragment ->
            // Don't track a new play start while a program is already loaded
            if (fragment.epgViewModel.channelProgram.value != null) {
                fragment.playerViewModel.trackPlayStartEvent = false
            }
            // Reloads on every tick, whether or not a program is already loaded.
            fragment.loadChannelProgrammes()
        }
    }

    override fun onFinish() {}
}
