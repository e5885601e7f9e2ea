package com.dradarex.android.ui.player

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.tordanor.fastadd.utils.isTablet

internal class HideControllersTimer(private val fragment: PlayerFragment) :
    CountDownTimer(5000, 5000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // A user pause keeps controls shown and does not restart the countdown.
        if (fragment.isPausedByUser)
            return

        // Tablets use one settings dialog and phones use two; controls stay visible while any of
        // them is open.
        if (fragment.requireContext().isTablet()) {
            if (!fragment.binding.settingTabletDialog.isVisible)
                fragment.setControlsVisible(false)
        } else {
            if (!fragment.binding.settingsDialog.isVisible
                && !fragment.binding.seasonsAndEpisodesDialog.isVisible
            )
                fragment.setControlsVisible(false)
        }
        // Restarts after every check, so controls are re-evaluated every 5 s while not paused.
        fragment.run { restartHideControllersTimer() }
    }
}
