/*
 * Reacts to a channel item gaining focus by scrolling the layout manager so that the item sits 100
 * dp from the top edge and updating overlay state on the fragment. It fills the title view from
 * the fragment's current program, and links the last row's down-focus to the delimiter.
 */
package player.callbacks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.async.ClickNoOpListener
import com.dradarex.android.R
import com.dradarex.android.ui.player.PlayerTvFragment
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ChannelFocusCallback(
    private val layoutManager: GridLayoutManager,
    private val fragment: PlayerTvFragment,
) : Lambda<Unit>(4), Function4<Boolean, Int, TextView, View, Unit> {

    override fun invoke(
        hasFocus: Boolean,
        position: Int,
        channelTitle: TextView,
        itemView: View,
    ) {
        // Losing focus changes nothing, so scrolling and overlay state only react to an item
        // gaining focus.
        if (!hasFocus) return
        val offset = fragment.dpToPx(100)
        layoutManager.scrollToPositionWithOffset(position, offset)
        if (!fragment.isChannelsOverlayOpen) {
            fragment.isChannelsOverlayOpen = true
            fragment.channelTitleView = channelTitle
            if (fragment.currentProgram != null) {
                val channels = fragment.playerViewModel.getAllChannels()
                if (channels.isNotEmpty()) {
                    val program = fragment.currentProgram
                    val nowPlaying =
                        program?.optJSONArray(channels[0].channelEpgId)
                    channelTitle.text = fragment.getLiveTitle(nowPlaying)
                }
            }
        } else {
            fragment.channelTitleView = null
        }
        // A missing adapter or snapshot counts as an empty list.
        val listSize =
            fragment.channelsAdapter?.snapshot()?.items?.size ?: 0
        // On the last row, moving down lands on the delimiter, which hands focus back to the item
        if (fragment.isItemInLastRow(listSize, position, 4)) {
            itemView.nextFocusDownId = R.id.downChannelsDelimiter
            fragment.binding.downChannelsDelimiter
                .setOnClickListener(ClickNoOpListener(6))
            // The delimiter passes any focus it gains straight back to this item, so focus cannot
            // leave the last row downward.
            fragment.binding.downChannelsDelimiter.onFocusChangeListener =
                FocusRequester(itemView, FocusRequester.MODE_CHANNEL_OVERLAY)
        }
    }
}
