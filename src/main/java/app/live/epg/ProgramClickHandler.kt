/*
 * Handles a click on a programme card in an EPG row. A programme with a non-empty time_left counts
 * as entered. On the already selected channel it opens the full-screen player. Otherwise the click
 * is tracked and selection moves to this channel, row and card. Other programmes are tracked and
 * then shown in a dialog or a bottom sheet, depending on showInfo.
 */
package app.live.epg

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.models.Program
import com.dradarex.android.ui.player.models.PlaybackStartTrigger

internal class ProgramClickHandler(
    private val fragment: LiveFragment,
    private val rowIndex: Int,
    private val channel: ContentModel,
    private val showInfo: Boolean,
) : (Int, Program) -> Unit {

    override fun invoke(cardIndex: Int, program: Program) {
        // These are the programmes the row builder stored for this row; an absent row gives an
        // empty list.
        val listPrograms = fragment.viewModel.rowsPrograms[rowIndex] ?: emptyList()
        val entered = program.event.optString("time_left").isNotEmpty()
        when {
            entered -> {
                if (fragment.viewModel.selectedChannel == channel) {
                    fragment.openFullScreenPlayer()
                } else {
                    fragment.liveEventsSender.trackEpgProgramEvent(
                        channel = channel,
                        category = fragment.viewModel.selectedCategory,
                        channelOrderIndex = fragment.viewModel.selectedCategoryChannels.indexOf(channel),
                        program = program,
                        getCategoryId = CategoryIdFunction(fragment, 0),
                    )
                    // Only an explicit false sends the stop event. It reports the channel and
                    // programme that are still selected, because the selection fields are replaced
                    // below.
                    if (fragment.playerErrorFlag == false) {
                        fragment.liveEventsSender.trackPlayStopEvent(
                            channel = fragment.viewModel.selectedChannel,
                            liveProgram = fragment.viewModel.liveProgram,
                        )
                    }
                    // The previous row index is read before the selection is overwritten so that
                    // it can be passed to refreshRowAdapters.
                    val oldRow = fragment.viewModel.selectedRowIndex
                    fragment.viewModel.selectedChannel = channel
                    fragment.viewModel.selectedRowIndex = rowIndex
                    fragment.viewModel.selectedCardIndex = cardIndex
                    fragment.setLiveProgramInfo(listPrograms)
                    fragment.refreshRowAdapters(oldRow)
                    fragment.playbackStartTrigger = PlaybackStartTrigger.EPG_BOARD
                }
            }

            else -> {
                fragment.liveEventsSender.trackEpgProgramEvent(
                    channel = channel,
                    category = fragment.viewModel.selectedCategory,
                    channelOrderIndex = fragment.viewModel.selectedCategoryChannels.indexOf(channel),
                    program = program,
                    getCategoryId = CategoryIdFunction(fragment, 1),
                )
                if (showInfo) {
                    fragment.showProgramInfoDialog(channel, program)
                } else {
                    fragment.openInfoBottomSheet(channel, program)
                }
            }
        }
    }
}
