/*
 * Click handler for player menu buttons, where the mode chooses the action. Modes 0 and 2 defer
 * through runWhenReady with a SetNextClickListenerAction of variant 1 and 0 respectively. Mode 1
 * shows the tablet settings, and any other mode shows the mobile settings, all with the same
 * viewsContext.
 */
package player.callbacks

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.ui.player.PlayerFragment

class PlayerMenuClickListener(
    private val fragment: PlayerFragment,
    private val viewsContext: ViewsContext,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // In modes 0 and 2, view!! throws if onClick is called with a null view.
                fragment.runWhenReady(
                    view!!,
                    SetNextClickListenerAction(fragment = fragment, viewsContext = viewsContext, variant = 1)
                )
            }

            1 -> {
                fragment.showTabletSettings(dialogContext = viewsContext)
            }

            2 -> {
                fragment.runWhenReady(
                    view!!,
                    SetNextClickListenerAction(fragment = fragment, viewsContext = viewsContext, variant = 0)
                )
            }

            else -> {
                fragment.showMobileSettings(dialogContext = viewsContext)
            }
        }
    }
}
