/*
 * Timer that fires about once a minute for as long as it runs, since its total is Long.MAX_VALUE,
 * and refreshes the time_left of every program shown in the channel rows. Rows are matched to view
 * model data by their index in the channels stack, so both must stay in the same order.
 */
package com.dradarex.android.ui.live

import android.os.CountDownTimer
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.R
import com.dradarex.android.ui.models.Program
import com.dradarex.android.utils.getProgramByObj
import com.dradarex.android.utils.getTimeLeft

class TimeLeftUpdateTimer(
    val fragment: LiveFragment
): CountDownTimer(Long.MAX_VALUE, 60000L) {

    override fun onFinish()  { }

    override fun onTick(millisUntilFinished: Long) {
        val fragment = this.fragment
        fragment.binding.channelsStack.children.forEachIndexed { channelIndex, viewItem ->
            val invalidateRecycler = viewItem.findViewById<RecyclerView>(R.id.programsList)
            if (invalidateRecycler != null) {
                val adapter = invalidateRecycler.adapter as ProgramsAdapter
                val programRow = fragment.viewModel.rowsPrograms.get(channelIndex)
                if (programRow != null) {
                    programRow.forEachIndexed { programIndex, program ->
                        if (program !is Program.NoEpgData) {
                            val json = program.event
                            // The old value is read before the new one is written back into the
                            // event JSON, so only items whose value changed are rebound.
                            val prev = json.optString("time_left")
                            val start = json.optString("start")
                            val stop = json.optString("stop")
                            val new = getTimeLeft(start, stop)
                            program.event.put("time_left", new)
                            if (prev != new) {
                                adapter.updateItem(getProgramByObj(program.event), programIndex)
                                // The selected row's header text is also refreshed, but only when
                                // its value changed.
                                if (channelIndex == fragment.viewModel.selectedRowIndex) {
                                    fragment.binding.programTimeLeft.text = new
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
