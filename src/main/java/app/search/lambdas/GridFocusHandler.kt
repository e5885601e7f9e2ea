/*
 * Handles focus on grid cells. When a cell gains focus, its grid view id goes into
 * DataHolder.pageFocusId and its position into fragment.focusedGridPosition. The fragment then
 * scrolls the recommended list to that position using the layout manager and span count.
 */
package app.search.lambdas

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.search.SearchFragment
import com.dradarex.android.utils.getGridViewId

class GridFocusHandler(
    private val fragment: SearchFragment,
    private val layoutManager: GridLayoutManager,
    private val spanCount: Int,
) : (Boolean, Int, TextView, View) -> Unit {
    override fun invoke(hasFocus: Boolean, position: Int, _textView: TextView, _view: View) {
        // Losing focus changes no state.
        if (!hasFocus) return
        DataHolder.pageFocusId = getGridViewId(position)
        fragment.focusedGridPosition = position
        fragment.scrollGrid(
            fragment.binding.recommendedList,
            layoutManager,
            spanCount,
            position
        )
    }
}
