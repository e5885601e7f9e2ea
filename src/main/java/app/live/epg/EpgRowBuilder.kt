/*
 * Builds one EPG board row for a channel. It looks up the channel's programmes in the EPG JSON,
 * turns them into events for the fragment's dates, and sizes cards until one reports that the row
 * is full. The kept events and widths are stored per row in the view model, and a ViewsContext is
 * filled with the channel's board data.
 */
package app.live.epg

import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.models.Program
import com.dradarex.android.utils.getEventsFromProgram
import org.json.JSONArray
import org.json.JSONObject

internal class EpgRowBuilder(
    private val epgJson: JSONObject,
    private val channel: ContentModel,
    private val fragment: LiveFragment,
    private val cardWidthLimit: Int,
    private val rowIndex: Int,
) {

    fun build(): Pair<List<Program>, ViewsContext> {
        // A channel with no entry in the JSON gets an empty array, which leaves an empty row.
        val programs = epgJson.optJSONArray(channel.channelEpgId) ?: JSONArray()
        val eventsFromProgram = getEventsFromProgram(programs, fragment.dates)
        val cardWidthList = mutableListOf<Int>()
        var startMargin = 0
        var count = 0
        // The program whose card reports the stop flag is still included
        for (event in eventsFromProgram) {
            val cardWidth = fragment.getProgramCardWidth(cardWidthLimit, startMargin, event.event)
            cardWidthList.add(cardWidth.first)
            // Each card starts after the previous card plus a 4 dp gap; if 4 dp is 8 px, widths
            // 200 and 300 give start margins 0 and 208.
            startMargin += cardWidth.first + fragment.dpToPx(4)
            count++
            if (cardWidth.second) {
                break
            }
        }
        val subEvents = eventsFromProgram.subList(0, count)

        // Click handling and row state lambdas read these per-row entries, so they reflect the
        // last build of this row.
        fragment.viewModel.rowsPrograms.put(rowIndex, subEvents)
        fragment.viewModel.rowsWidths.put(rowIndex, cardWidthList)

        val isSelectedRow = rowIndex == fragment.viewModel.selectedRowIndex
        if (isSelectedRow) {
            fragment.setSelectedCard(subEvents, rowIndex)
        }
        val viewsContext = FastAdd.createDefaultViewsContext(fragment.requireActivity())
        fragment.putDataViewModel.putEpgBoardChannelData(fragment.requireContext(), viewsContext, channel)
        fragment.putDataViewModel.putEpgBoardChannelBgData(viewsContext, isSelectedRow)
        return subEvents to viewsContext
    }
}
