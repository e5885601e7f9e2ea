/*
 * Handles focus for live cards (type 0) and movie cards (any other type) in a linear list. Gaining
 * focus shows the border, clears the item's blurred mark, restores full alpha, scrolls, registers
 * the row view and reports model, category and position to the adapter. Losing focus while the
 * last focus event was Right dims the card to 0.2 alpha and marks it blurred. The last 5 live or 7
 * movie items are never dimmed. Dimming and marking happen only when adapter.blurredItems is not
 * empty.
 */
package ui.callbacks

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.utils.setTvBorderVisibility

class GridFocusListener(
    private val context: Context?,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: LinearListAdapter,
    private val position: Int,
    private val layout: ConstraintLayout,
    private val model: ContentModel,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // The cast requires that type 0 is used only with a LiveViewHolder; the else
                // branch likewise needs a MoviesViewHolder.
                val liveHolder = holder as LinearListAdapter.LiveViewHolder
                context!!.setTvBorderVisibility(liveHolder.binding.externalCard, hasFocus)
                // blurredItems is indexed by position; when it is empty, nothing is marked and
                // cards are never dimmed.
                val hasBlurred = adapter.blurredItems.isNotEmpty()
                if (hasFocus) {
                    if (hasBlurred) {
                        adapter.blurredItems[position] = false
                    }
                    layout.alpha = 1.0f
                    liveHolder.registerRowView()
                    adapter.scrollTo.invoke(position)
                    adapter.onFocusChanged.invoke(model, adapter.categoryIndex, position)
                } else {
                    // With 20 items, live positions 0 to 14 dim when focus leaves moving right,
                    // while 15 to 19 stay opaque; a null focusEvent never dims.
                    if (hasBlurred && DataHolder.focusEvent?.focus == Focus.Right && position < adapter.items.size - 5) {
                        adapter.blurredItems[position] = true
                        layout.alpha = 0.2f
                    }
                }
            }

            else -> {
                val moviesHolder = holder as LinearListAdapter.MoviesViewHolder
                context!!.setTvBorderVisibility(moviesHolder.binding.externalCard, hasFocus)
                val hasBlurred = adapter.blurredItems.isNotEmpty()
                if (hasFocus) {
                    if (hasBlurred) {
                        adapter.blurredItems[position] = false
                    }
                    layout.alpha = 1.0f
                    adapter.scrollTo.invoke(position)
                    moviesHolder.registerRowView()
                    adapter.onFocusChanged.invoke(model, adapter.categoryIndex, position)
                } else {
                    // Movies keep the last 7 undimmed, so with 20 items only positions 0 to 12 can
                    // dim.
                    if (hasBlurred && DataHolder.focusEvent?.focus == Focus.Right && position < adapter.items.size - 7) {
                        adapter.blurredItems[position] = true
                        layout.alpha = 0.2f
                    }
                }
            }
        }
    }
}
