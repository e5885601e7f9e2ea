/*
 * Two-argument callback for the TV player whose mode decides how the untyped arguments are cast.
 * Mode 0 expects a FrameLayout and a String key and shows an info view. Any other mode expects two
 * numbers, forwarded as position and duration.
 */
package player.callbacks

import android.widget.FrameLayout
import com.dradarex.android.ui.player.PlayerTvFragment

class PlayerContainerLambda(
    private val fragment: PlayerTvFragment,
    private val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                val container = first as FrameLayout
                val key = second as String
                fragment.showInfoView(container, null, key)
            }

            else -> {
                // Casting through Number accepts either Int or Long values. Any other type throws
                // ClassCastException.
                loadEpisodeUrlWithAd((first as Number).toLong(), (second as Number).toLong())
            }
        }
    }

    private fun loadEpisodeUrlWithAd(currentPosition: Long, duration: Long) {
        fragment.getEpisodeUrlWithAd(currentPosition, duration)
    }
}
