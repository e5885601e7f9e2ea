/*
 * Routes the system back press in the phone player. The first visible overlay, checked as info,
 * then settings, then episodes, is closed. Only when none is shown does the fragment's own back
 * handling run.
 */
package com.dradarex.android.ui.player

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible

/**
 * Enabled from creation, so it takes every back press while registered.
 */
internal class PlayerBackPressedCallback(private val fragment: PlayerFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.run {
            binding.apply {
                when {
                    infoContainer.isVisible -> clearInfoViews()
                    settingsDialog.isVisible -> closeMobileDialog(settingsDialog)
                    seasonsAndEpisodesDialog.isVisible -> closeMobileDialog(seasonsAndEpisodesDialog)
                    else -> handleBackPress()
                }
            }
        }
    }
}
