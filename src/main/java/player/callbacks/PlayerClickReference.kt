/*
 * Click callback that forwards each call to the fragment's setPlayerClick.
 */
package player.callbacks

import com.dradarex.android.ui.player.PlayerFragment

class PlayerClickReference(private val receiver: PlayerFragment) : () -> Unit {
    override fun invoke() {
        receiver.setPlayerClick()
    }
}
