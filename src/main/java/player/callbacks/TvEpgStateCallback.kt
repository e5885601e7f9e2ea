/*
 * Applies EPG state to the TV player by first recording whether any programs exist. With the
 * overlay open, it either shows the programs or hides the overlay and shows a no-EPG error. With
 * the overlay closed, it loads the current program and tracks a pending play start. The overlay
 * button follows the EPG flag only while the channel info button is visible.
 */
package player.callbacks

import androidx.core.view.isVisible
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.player.epg.EpgProgramState

class TvEpgStateCallback(private val fragment: PlayerTvFragment) : (EpgProgramState?) -> Unit {
    override fun invoke(state: EpgProgramState?) {
        state?.let {
            val programs = (state as EpgProgramState.EpgProgram).program
            // Both a null program list and one of length zero count as no EPG.
            val isEpgEnabled: Boolean = programs != null && programs.length() != 0

            fragment.isEpgEnabled = isEpgEnabled
            if (fragment.isEpgOpen) {
                if (isEpgEnabled) {
                    fragment.binding.errorView.isVisible = false
                    fragment.showEpgOverlay(programs!!)
                    fragment.loadCurrentProgram(programs)
                } else {
                    fragment.binding.epgOverlay.isVisible = false
                    fragment.binding.errorView.isVisible = true

                    val message = when {
                        // Tablets get a separate message text.
                        fragment.requireContext().isTablet() -> fragment.getString(R.string.no_epg_error_tablet_json)
                        else -> fragment.getString(R.string.no_epg_error_json)
                    }
                    fragment.showInfoView(fragment.binding.errorView, null, message)
                }
            } else {
                fragment.loadCurrentProgram(programs)
                if (fragment.playerViewModel.trackPlayStartEvent == true) {
                    fragment.trackPlayStart()
                }
            }

            if (fragment.binding.channelInfoButton.isVisible) {
                fragment.binding.epgOverlayButton.isVisible = fragment.isEpgEnabled
                // The play-start flag is cleared only while the channel info button is visible.
                // Otherwise it stays set, and later updates with the overlay closed track play
                // start again.
                fragment.playerViewModel.trackPlayStartEvent = false
            }
        }
    }
}
