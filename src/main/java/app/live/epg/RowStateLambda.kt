/*
 * Answers per-row state on demand by kind. Kind 0 gives the stored card widths, or an empty list;
 * kind 1, the default, gives whether the row is selected; other kinds give the fragment's empty
 * card width.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveFragment

internal class RowStateLambda(
    private val fragment: LiveFragment,
    private val rowIndex: Int,
    private val kind: Int = 1,
) : () -> Any? {

    private fun resolve(): Any = when (kind) {
        0 -> fragment.viewModel.rowsWidths[rowIndex] ?: emptyList<Int>()
        1 -> rowIndex == fragment.viewModel.selectedRowIndex
        else -> fragment.getEmptyCardWidth(rowIndex)
    }

    override fun invoke(): Any? = resolve()
}
