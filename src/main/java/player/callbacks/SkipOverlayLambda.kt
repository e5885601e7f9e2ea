/*
 * A no-argument function object for the skip controls. It hides the tablet settings, shows the
 * skip overlay group, seeks, and then starts the overlay timer for that same group. Variant 0
 * seeks by -10000 and any other value by 10000, so the two variants differ only in direction.
 */
package player.callbacks

import android.view.View
import androidx.constraintlayout.widget.Group
import com.dradarex.android.ui.player.PlayerFragment

class SkipOverlayLambda(
    private val fragment: PlayerFragment,
    private val group: Group,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> showSkipOverlay()
            else -> showSkipOverlay()
        }
    }

    private fun showSkipOverlay() {
        when (variant) {
            0 -> {
                fragment.hideTabletSettings()
                // The overlay is made visible before the seek and before the timer that receives
                // this group starts.
                group.visibility = View.VISIBLE
                fragment.seekBy(-10000L)
                fragment.startShowSkipOverlayTimerTimer(group)
            }
            else -> {
                fragment.hideTabletSettings()
                group.visibility = View.VISIBLE
                fragment.seekBy(10000L)
                fragment.startShowSkipOverlayTimerTimer(group)
            }
        }
    }
}
