/*
 * Click handler for the player's settings button that opens either the tablet or the mobile
 * settings dialog. The private mode is set only by the two public constructors, which differ only
 * in parameter order. (binding, fragment, viewsContext) gives tablet mode 0, and (fragment,
 * viewsContext, binding) gives mobile mode 1. Callers must pick the argument order that matches
 * the layout they want.
 */
package player.callbacks

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.databinding.FragmentPlayerBinding
import com.dradarex.android.ui.player.PlayerFragment

class PlayerControlsClickListener private constructor(
    private val binding: FragmentPlayerBinding,
    private val fragment: PlayerFragment,
    private val viewsContext: ViewsContext,
    private val mode: Int
) : View.OnClickListener {

    // Opens the tablet settings dialog.
    constructor(
        binding: FragmentPlayerBinding,
        fragment: PlayerFragment,
        viewsContext: ViewsContext
    ) : this(binding, fragment, viewsContext, 0)

    // Opens the mobile settings dialog.
    constructor(
        fragment: PlayerFragment,
        viewsContext: ViewsContext,
        binding: FragmentPlayerBinding
    ) : this(binding, fragment, viewsContext, 1)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The time-bar touch area is hidden before the tablet settings are filled and the
                // dialog is made visible.
                binding.timeBarTouch.visibility = View.GONE
                fragment.showTabletSettings(dialogContext = viewsContext)
                binding.settingTabletDialog.visibility = View.VISIBLE
            }

            else -> {
                // The settings content is filled before the mobile dialog is shown.
                fragment.showMobileSettings(dialogContext = viewsContext)
                fragment.showMobileDialog(binding.settingsDialog)
            }
        }
    }
}
