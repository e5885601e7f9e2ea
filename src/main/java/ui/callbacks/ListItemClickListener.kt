/*
 * Handles clicks on items from several list adapters and on live-channel entries. mode selects the
 * action, and target and item are cast to whatever that mode expects, so a mismatched type throws.
 * Modes 0 to 2 open details for the collection at index, mode 3 switches the selected season tab
 * and mode 4 switches the live channel. Any other mode passes a program to
 * ProgramsAdapter.onCardClick.
 */
package ui.callbacks

import android.view.View
import com.dradarex.android.data.models.Collection
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.GridListAdapter
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.details.SeasonsTabsAdapter
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.live.ProgramsAdapter
import com.dradarex.android.ui.models.Program
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import app.live.epg.CategoryIdFunction

class ListItemClickListener : View.OnClickListener {

    val mode: Int
    val index: Int
    val target: Any
    val item: Any
    /**
     * Fixes mode at 5, which falls into the else branch.
     */
    constructor(
        adapter: ProgramsAdapter,
        index: Int,
        program: Program,
    ) {
        this.mode = 5
        this.target = adapter
        this.index = index
        this.item = program
    }

    /**
     * target and item must match the types the chosen mode casts to; index is a list index for
     * modes 0 to 2, a tab index for mode 3 and a row index for mode 4.
     */
    constructor(
        target: Any,
        item: Any,
        index: Int,
        mode: Int,
    ) {
        this.mode = mode
        this.target = target
        this.item = item
        this.index = index
    }

    override fun onClick(v: View?) {
        when (mode) {
            // Modes 0 and 1 pass the id and title of item[index]; an index outside the list
            // throws.
            0 -> {
                (target as GridListAdapter).showLanguageDetails.invoke((item as List<Collection>)[index].id, item[index].title)
            }

            1 -> {
                (target as LinearListAdapter).showLanguageDetails.invoke((item as List<Collection>)[index].id, item[index].title)
            }

            // Unlike modes 0 and 1, this mode passes the whole Collection rather than its id and
            // title.
            2 -> {
                (target as PagingGridListAdapter).showLanguageDetails.invoke((item as List<Collection>)[index])
            }

            // The previously selected tab is cleared before the clicked one is marked, and only
            // then are selectedView, selectedViewIndex and onTabClick updated; v must not be null
            // here.
            3 -> {
                (target as SeasonsTabsAdapter).selectedView?.let {
                    (item as SeasonsTabsAdapter.SeasonsTabsViewHolder).setTabSelected(it, false)
                }
                (item as SeasonsTabsAdapter.SeasonsTabsViewHolder).setTabSelected(v!!, true)
                (target as SeasonsTabsAdapter).selectedView = v
                (target as SeasonsTabsAdapter).selectedViewIndex = index
                (target as SeasonsTabsAdapter).onTabClick(index)
            }

            4 -> {
                val fragment = target as LiveFragment
                val channel = item as ContentModel
                val selectedCategory = fragment.viewModel.selectedCategory
                // indexOf gives -1 when the channel is not in the selected category's list.
                val channelIndex = fragment.viewModel.selectedCategoryChannels.indexOf(channel)
                val callback = CategoryIdFunction(fragment, 3)
                val eventsSender = fragment.liveEventsSender
                eventsSender.trackEpgChannelEvent(channel, selectedCategory, channelIndex, callback)
                // The play-stop event is sent only when playerErrorFlag is false. It is sent
                // before selectedChannel and liveProgram are replaced below, so it describes the
                // channel being left.
                if (fragment.playerErrorFlag == false) {
                    eventsSender.trackPlayStopEvent(fragment.viewModel.selectedChannel, fragment.viewModel.liveProgram)
                }
                // Read before selectedRowIndex is overwritten, so that refreshRowAdapters receives
                // the row that was selected before the click.
                val previousRowIndex = fragment.viewModel.selectedRowIndex
                // A row with no program list gives an empty list.
                val programs: List<Program> = fragment.viewModel.rowsPrograms[index] ?: emptyList()
                val cardIndex = with(fragment) { programs.indexOfLiveProgram() }
                val liveViewModel = fragment.viewModel
                liveViewModel.selectedChannel = channel
                liveViewModel.selectedRowIndex = index
                liveViewModel.selectedCardIndex = cardIndex
                val liveProgramIndex = with(fragment) { programs.indexOfLiveProgram() }
                // When no live program is found, liveProgram keeps its earlier value.
                if (liveProgramIndex != -1) {
                    fragment.viewModel.liveProgram = programs[liveProgramIndex]
                }
                fragment.requestAdNonce()
                fragment.refreshRowAdapters(previousRowIndex)
                fragment.playbackStartTrigger = PlaybackStartTrigger.EPG_BOARD
            }

            else -> {
                (target as ProgramsAdapter).onCardClick(index, item as Program)
            }
        }
    }
}
