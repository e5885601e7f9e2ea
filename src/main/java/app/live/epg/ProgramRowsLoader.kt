/*
 * Computes one EPG row: it reads the channel's events from the EPG JSON, sizes the cards until the
 * width limit is reached, and stores the widths and programs per row in the view model, which may
 * also mark the selected card.
 */
package app.live.epg

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.models.Program
import com.dradarex.android.utils.getEventsFromProgram
import org.json.JSONArray
import org.json.JSONObject

class ProgramRowsLoader(
    private val epgJson: JSONObject,
    private val channel: ContentModel,
    private val fragment: LiveFragment,
    private val cardWidthLimit: Int,
    private val rowIndex: Int,
) {
    suspend fun invoke(): List<Program> {
        // A channel with no entry in the JSON gets an empty row instead of an error.
        val events = epgJson.optJSONArray(channel.channelEpgId) ?: JSONArray()

        val allPrograms = getEventsFromProgram(events, fragment.dates)

        val cardWidths = mutableListOf<Int>()
        var totalWidth = 0
        var programsCount = 0

        for (program in allPrograms) {
            // Each width depends on the running total; when `isLast` comes back true, that card is
            // kept and no later programs are sized.
            val (width, isLast) = fragment.getProgramCardWidth(cardWidthLimit, totalWidth, program.event)

            cardWidths.add(width)
            totalWidth += width
            programsCount++

            if (isLast) break
        }

        // The width list and program list stay the same length. Example: if three cards fit,
        // `programsCount` is 3 and programs 0 to 2 are kept.
        val programsList = allPrograms.subList(0, programsCount)
        fragment.viewModel.rowsWidths[rowIndex] = cardWidths
        fragment.viewModel.rowsPrograms[rowIndex] = programsList

        // Only the row matching `selectedRowIndex` updates the selected card.
        if (rowIndex == fragment.viewModel.selectedRowIndex) {
            fragment.setSelectedCard(programsList, rowIndex)
        }

        return programsList
    }
}
