/*
 * Grid selection callback that acts only when its flag is true, saving the position as the
 * fragment's pageSize and scrolling there.
 */
package app.ui.categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dradarex.android.ui.grid.SeeAllContentFragment

class ScrollToPositionHandler(
    private val fragment: SeeAllContentFragment,
    private val scrollDirectly: Boolean,
    private val layoutManager: GridLayoutManager,
    private val spanCount: Int,
) : Function4<Boolean, Int, TextView, View, Unit> {
    private fun onItemSelected(p1: Boolean, p2: Int, p3: TextView, p4: View) {
        if (p1) {
            fragment.pageSize = p2
            // A direct jump uses scrollToPosition, while otherwise scrollGrid gets the layout
            // manager and span count.
            if (scrollDirectly) {
                fragment.binding.list.scrollToPosition(p2)
            } else {
                fragment.scrollGrid(fragment.binding.list, layoutManager, spanCount,
                    p2)
            }
        }
    }

    override fun invoke(
        p1: Boolean,
        p2: Int,
        p3: TextView,
        p4: View,
    ) {
        // The TextView and View arguments are passed through but never used.
        onItemSelected((p1), (p2), (p3),
            (p4))
    }
}
