/*
 * Handles focus changes within one EPG row. On gaining focus it records the focused view and the
 * row and card indices. For vertical moves it also realigns the date, the time stack and every
 * row's programs to the start of the newly focused program. The horizontal pixel position is the
 * sum of the widths of the preceding programs, plus a 2 dp gap after each. Losing focus only
 * clears the table-focused flag.
 */
package app.live.epg

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.live.ScrollLayoutManager
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.utils.getDateByStartTime
import kotlinx.coroutines.launch

class RowFocusHandler(
    private val fragment: LiveTvFragment,
    private val rowIndex: Int,
    private val layoutManager: ScrollLayoutManager,
) : (View, Int, Boolean) -> Unit{

    override fun invoke(
        view: View,
        focusedChildIndex: Int,
        isFocused: Boolean
    ) {
        if (isFocused) {
            fragment.tvActivity?.changeNavBarEnable(false)
            fragment.goLiveFocusView = view
            fragment.isTableFocused = true
            val direction = DataHolder.focusEvent?.focus
            // Only up and down moves trigger the realignment. Horizontal moves within the row skip
            // it.
            if (direction == Focus.Up || direction == Focus.Down) {
                val programs = fragment.viewModel.rowsPrograms[rowIndex].orEmpty()
                layoutManager.isScrollable = true

                // focusedChildIndex is expected to be a valid index into this row's programs.
                val focusedProgram = programs[focusedChildIndex]

                val newFocusedTime = focusedProgram.event.optString("start")

                fragment.putDataViewModel.putDateData(fragment.viewsContext, getDateByStartTime(newFocusedTime))
                fragment.changeTimeStackItems(focusedChildIndex, newFocusedTime)

                fragment.setTimeLineCollapsed(fragment.hasTimeChanged())

                // Sum the widths of the programs that come before the focused one
                var startPosition = 0
                // The loop stops at the first program equal to the focused one. For example, with
                // preceding widths of 300 and 200 px and a 2 dp gap of 4 px, a focused third
                // program starts at 304 + 204 = 508.
                for ((index, program) in programs.withIndex()) {
                    if (program == focusedProgram) {
                        break
                    } else {
                        val programView = fragment.calculateProgramWidth(program.event, index)
                        startPosition += programView + fragment.dpToPx(2)
                    }
                }
                if (fragment.timeStackOffset < 0) fragment.timeStackOffset = 0
                // nextPosition is the change from the previous offset, e.g. 508 - 300 = 208. The
                // stored offset then becomes the absolute 508. A negative stored offset is treated
                // as 0.
                val nextPosition = startPosition - fragment.timeStackOffset
                fragment.timeStackOffset = startPosition
                fragment.programsScrollOffset = 0

                // On normal completion, the completion handler re-enables focus movement after 100
                // ms. A cancelled job leaves it unchanged.
                fragment.lifecycleScope.launch {
                    ProgramsListScroller(fragment, nextPosition).scroll()
                }.invokeOnCompletion { LiveTvCallbacks(fragment, LiveTvCallbacks.CB_FOCUS_FRAGMENT).invoke(it) }

            }
            // The previous row index is read before it is overwritten, so that onRowFocusChanged
            // receives the row that lost focus.
            val prevFocusedRowIndex  = fragment.viewModel.focusedRowIndex
            fragment.viewModel.focusedRowIndex = rowIndex
            fragment.viewModel.focusedCardIndex = focusedChildIndex

            fragment.onRowFocusChanged(prevFocusedRowIndex)
        } else {
            fragment.isTableFocused = false
        }
    }
}
