package com.dradarex.android.ui.player

import android.os.CountDownTimer
import android.view.View
import com.dradarex.android.ui.player.models.FocusButton

/**
 * Timer that hides controllers after a period of inactivity
 */
internal class HideControllersTimer(
    private val fragment: PlayerTvFragment,
) : CountDownTimer(5_000L, 5_000L) {
    override fun onTick(millisUntilFinished: Long) {}

    /**
     * Interval equals duration, so the real work happens only here, five seconds after the timer
     * starts.
     */
    override fun onFinish() {
        if (fragment.controlsReady) {
            // Focus is recorded only while the controls are shown, so the same button can regain
            // focus later.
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
            // Restarting keeps the countdown running, so the controls are checked again every five
            // seconds.
            fragment.restartHideControllersTimer()
        }
    }
}
