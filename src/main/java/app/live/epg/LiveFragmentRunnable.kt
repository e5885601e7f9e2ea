/*
 * Mode 0 restores the channels list to the vertical offset saved in the view model; any other mode
 * hides skeletonGroup and shows channelsScrollView in its place.
 */
package app.live.epg

import android.view.View
import com.dradarex.android.ui.live.LiveFragment

class LiveFragmentRunnable(val fragment: LiveFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding.channelsScrollView.scrollTo(0, fragment.viewModel.tableVerticalScrollValue)
            }
            else -> {
                fragment.binding.skeletonGroup.visibility = View.GONE
                fragment.binding.channelsScrollView.visibility = View.VISIBLE
            }
        }
    }
}
