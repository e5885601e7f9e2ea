/*
 * Focus listener for a player control: gaining focus restarts the hide-controls timer, and every
 * focus change resizes the view and swaps its background between the two given resources.
 */
package player.callbacks

import android.view.View
import com.dradarex.android.ui.player.PlayerTvFragment

class FocusBackgroundListener(
    val fragment: PlayerTvFragment,
    val focusedBackgroundRes: Int,
    val unfocusedBackgroundRes: Int
): View.OnFocusChangeListener{
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.restartHideControllersTimer()
        }
        fragment.updateButtonSize(v, hasFocus)
        v.setBackgroundResource(
            if (hasFocus) focusedBackgroundRes
            else unfocusedBackgroundRes
        )
    }
}
