/*
 * run converts offsetDp to pixels through the fragment and asks the list's linear layout manager
 * to show position at that offset; any other layout manager makes run a no-op.
 */
package app.common

import androidx.recyclerview.widget.LinearLayoutManager
import com.dradarex.android.ui.player.epg.EpgFragment

/**
 * Posted after the channels list jumped to a channel: once laid out, the channel's row is placed
 * offsetDp below the top of the list.
 */
class ChannelScrollRunnable(
    private val position: Int,
    private val offsetDp: Int,
    private val fragment: EpgFragment
) : Runnable {
    override fun run() {
        // If the fragment's view is not added, there is no list to scroll, so run returns before
        // it touches the binding.
        if (!fragment.isViewAdded()) return
        (fragment.binding.channelsList.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, fragment.dpToPx(offsetDp))
    }
}
