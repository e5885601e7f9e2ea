/*
 * Clears LiveFragment's dialogShown flag when mode is 0, or otherwise puts the PlayerFragment's
 * activity back into full screen once the dialog closes.
 */
package app.live.epg

import android.content.DialogInterface
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.player.PlayerFragment
import com.dradarex.android.utils.enterFullscreen

class BaseFragmentDismissListener(val fragment: BaseFragment<*>, val mode: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (mode) {
            0 -> {
                (fragment as LiveFragment).dialogShown = false
            }
            else -> {
                // The fragment must really be a PlayerFragment for any mode except 0 (and a
                // LiveFragment for 0), or the cast throws.
                val mainActivity = (fragment as PlayerFragment).mainActivity
                if (mainActivity != null) {
                    mainActivity.enterFullscreen()
                }
            }
        }
    }
}
