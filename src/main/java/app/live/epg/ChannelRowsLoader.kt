/*
 * Builds the programme-guide board one channel row at a time, after initTimeLayout has run. For
 * each channel, the events and their widths are worked out on Dispatchers.Default and cached in
 * the view model under the row index. The row view is then inflated, filled by initChannelRow and
 * appended to channelsStack back on the caller's context, with a 50 ms pause before the next row.
 */
package app.live.epg

import android.view.LayoutInflater
import com.dradarex.android.R
import com.dradarex.android.databinding.EpgBoardChannelBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.utils.getEventsFromProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ChannelRowsLoader(
    val fragment: LiveTvFragment,
    val channels: List<ContentModel>,
    val epgJson: JSONObject
) {
    suspend fun load() {
        fragment.initTimeLayout()
        var index = 0
        for (channel in channels) {
            val events = withContext(Dispatchers.Default) {
                val channelId = channel.channelEpgId
                // A channel with no entry under its channelEpgId gets an empty array, so its row
                // is still added, just with no events.
                val array = epgJson.optJSONArray(channelId) ?: JSONArray()
                val programsForChannel = getEventsFromProgram(array, fragment.dates)
                // The key is the row's position in channelsStack, so rowsPrograms, rowsWidths and
                // the views stay aligned by index.
                fragment.viewModel.rowsPrograms.put(index, programsForChannel)
                val widths = ArrayList<Int>()
                var i = 0
                for (program in programsForChannel) {
                    // i is the event's position within this row.
                    widths.add(fragment.calculateProgramWidth(program.event, i))
                    i++
                }
                fragment.viewModel.rowsWidths.put(index, widths)
                programsForChannel
            }
            val inflated = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.epg_board_channel, fragment.binding.channelsStack, false)
            val rowBinding = EpgBoardChannelBinding.bind(inflated)
            fragment.initChannelRow(rowBinding, index, channel, events)
            fragment.binding.channelsStack.addView(inflated)
            // The skeleton goes away once the first five rows are on screen
            if (index == 4) {
                fragment.hideFullSkeleton()
            }
            index = index + 1
            kotlinx.coroutines.delay(50L)
        }
        // With fewer than five channels index never reaches 4, so the skeleton is hidden here
        // instead; with no channels this runs right after initTimeLayout.
        if (channels.size < 5) {
            fragment.hideFullSkeleton()
        }
    }
}
