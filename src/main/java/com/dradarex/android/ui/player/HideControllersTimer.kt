/*
 * Counts down 5 seconds once and, when it finishes, hides the controls of whichever fragment it
 * was built for. The public constructors set exactly one of the two fragment fields, and onFinish
 * dispatches to the matching overload. The phone path skips hiding while the user has paused or
 * while a settings or episodes dialog is open. The TV path first records which control button had
 * focus, so that focus can be restored later. Each path then asks its fragment to arm the timer
 * again, so the check keeps repeating.
 */
package com.dradarex.android.ui.player

import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import com.dradarex.android.ui.player.models.FocusButton
import com.tordanor.fastadd.utils.isTablet

/**
 * Timer that hides controllers after a period of inactivity, for the phone [PlayerFragment] or
 * the [PlayerTvFragment].
 */
internal class HideControllersTimer private constructor(
    private val fragment: PlayerFragment?,
    private val tvFragment: PlayerTvFragment?,
) : CountDownTimer(5_000L, 5_000L) {
    constructor(fragment: PlayerFragment) : this(fragment, null)
    constructor(fragment: PlayerTvFragment) : this(null, fragment)

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        fragment?.let { onFinish(it) }
        tvFragment?.let { onFinish(it) }
    }

    private fun onFinish(fragment: PlayerFragment) {
        // Returning here also skips the re-arm at the end, so a user pause stops the hide cycle
        // until something else starts the timer.
        if (fragment.isPausedByUser)
            return

        if (fragment.requireContext().isTablet()) {
            if (!fragment.binding.settingTabletDialog.isVisible)
                fragment.setControlsVisible(false)
        } else {
            if (!fragment.binding.settingsDialog.isVisible
                && !fragment.binding.seasonsAndEpisodesDialog.isVisible
            )
                fragment.setControlsVisible(false)
        }
        // Re-arms even when a dialog kept the controls visible, so the check runs again 5 seconds
        // later.
        fragment.run { startHideControllersTimer() }
    }

    private fun onFinish(fragment: PlayerTvFragment) {
        // If the controls are not ready, nothing is hidden and the timer is not restarted.
        if (fragment.controlsReady) {
            // The first focused button in this order wins, and TIME_BAR is used when none has
            // focus. If the info button is not visible, the previous focusButton is kept.
            if (fragment.binding.channelInfoButton.visibility == View.VISIBLE) {
                fragment.focusButton =
                    when {
                        fragment.binding.epgOverlayButton.hasFocus() -> FocusButton.EPG_OVERLAY
                        fragment.binding.channelAddRemoveButton.hasFocus() -> FocusButton.ADD_REMOVE
                        fragment.binding.channelsOverlayButton.hasFocus() -> FocusButton.CHANNELS_OVERLAY
                        fragment.binding.settingsButton.hasFocus() -> FocusButton.SETTINGS
                        fragment.binding.channelSubtitlesButton.hasFocus() -> FocusButton.SUBTITLES
                        fragment.binding.nextEpisodeButton.hasFocus() -> FocusButton.NEXT_EPISODE
                        fragment.binding.seasonsAndEpisodesButton.hasFocus() -> FocusButton.EPISODES
                        fragment.binding.channelInfoButton.hasFocus() -> FocusButton.INFO
                        else -> FocusButton.TIME_BAR
                    }
            }
            fragment.setControlsVisible(false)
            fragment.restartHideControllersTimer()
        }
    }
}
