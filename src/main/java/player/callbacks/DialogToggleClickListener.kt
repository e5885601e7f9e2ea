/*
 * Closes one of two mobile dialogs on the player screen when clicked. The mode fixed at
 * construction picks which dialog, so one class serves both close buttons.
 */
package player.callbacks

import android.view.View
import com.dradarex.android.databinding.FragmentPlayerBinding
import com.dradarex.android.ui.player.PlayerFragment

class DialogToggleClickListener(
    private val fragment: PlayerFragment,
    private val binding: FragmentPlayerBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 closes the settings dialog. Any other value, not only 1, closes the
        // seasons-and-episodes dialog.
        when (mode) {
            0 -> {
                fragment.closeMobileDialog(binding.settingsDialog)
            }

            else -> {
                fragment.closeMobileDialog(binding.seasonsAndEpisodesDialog)
            }
        }
    }
}
