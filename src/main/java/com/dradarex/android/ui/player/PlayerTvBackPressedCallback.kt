/*
 * Back handler, enabled from creation, that hands back presses to the fragment's onNavigateBack.
 */
package com.dradarex.android.ui.player

import androidx.activity.OnBackPressedCallback

internal class PlayerTvBackPressedCallback(
    private val fragment: PlayerTvFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.onNavigateBack()
}
