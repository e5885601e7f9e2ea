/*
 * Recomputes every program's time left once a minute, and once right when the timer starts. It
 * walks the channel rows in the channels stack, derives the remaining time of each program with
 * EPG data from its start and stop, and writes it back into the program's event. Only changed
 * programs are redrawn in their row's adapter. In the selected row, a change also republishes the
 * details panel and can move the selected card.
 */
package com.dradarex.android.ui.live

import android.os.CountDownTimer
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.R
import com.dradarex.android.ui.models.Program
import com.dradarex.android.utils.getProgramByObj
import com.dradarex.android.utils.getTimeLeft

/* Timer that refreshes the programs' time left every minute */ class LiveTvFragmentStarUpdatingTimeLeftTimer1(
    private val liveTvFragment: LiveTvFragment
) :
    CountDownTimer(Long.MAX_VALUE, 60000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Row views and viewModel.rowsPrograms are paired by position, so the children of
        // channelsStack must follow the same order as the rows; a row without a programsList view
        // is skipped.
        liveTvFragment.binding.channelsStack.children.forEachIndexed { rowIndex, child ->
            child.findViewById<RecyclerView>(R.id.programsList)?.let {
                val adapter = it.adapter as ProgramsAdapter
                // A null entry for this row skips it entirely.
                val programs = liveTvFragment.viewModel.rowsPrograms[rowIndex]

                programs?.forEachIndexed { cardIndex, program ->
                    if (program is Program.NoEpgData) return@forEachIndexed
                    // The old value is read before the put below overwrites it, so the comparison
                    // sees the change.
                    val previousTimeLeft = program.event.optString("time_left")
                    val timeLeft = getTimeLeft(
                        program.event.optString("start"),
                        program.event.optString("stop")
                    )
                    program.event.put("time_left", timeLeft)
                    // Unchanged values cause no UI work at all.
                    if (previousTimeLeft != timeLeft) {
                        if (rowIndex == liveTvFragment.viewModel.selectedRowIndex) {
                            // Cards are visited in order, so if several cards in the selected row
                            // change with a non-empty time left, the last of them becomes the
                            // selected card.
                            if (timeLeft.isNotEmpty())
                                liveTvFragment.viewModel.selectedCardIndex = cardIndex

                            liveTvFragment.putDataViewModel.putLiveProgramDetailsData(
                                liveTvFragment.requireContext(),
                                liveTvFragment.viewsContext,
                                liveTvFragment.viewModel.selectedChannel,
                                program.event
                            )
                        }
                        // The card model is rebuilt from the updated event and replaces the item
                        // at the same position.
                        adapter.updateItem(getProgramByObj(program.event), cardIndex)
                    }
                }
            }
        }
    }

    override fun onFinish() {}

}
