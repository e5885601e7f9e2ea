/*
 * Reacts to focus moving onto or off a list card, for either a GridListAdapter or a
 * LinearListAdapter. Each constructor records the adapter it serves, and onFocusChange dispatches
 * on that adapter's runtime type. The grid path reports the change to the adapter, toggles the
 * card border and reports gained focus. The linear path refreshes the see-all data on every
 * change. On gain it also records the row view, scrolls to the position and reports the focused
 * item.
 */
package ui.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.GridListAdapter
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.utils.setTvGridBorderVisibility

class ListFocusChangeListener : View.OnFocusChangeListener {
    val adapter: RecyclerView.Adapter<*>
    val position: Int

    /**
     * holder and container are typed Any because each constructor stores different objects in
     * them, and each handler casts them back.
     */
    val holder: Any
    val container: Any

    constructor(
        adapter: GridListAdapter,
        position: Int,
        container: ConstraintLayout,
        holder: GridListAdapter.GridListViewHolder,
    ) {
        this.adapter = adapter
        this.position = position
        this.container = container
        this.holder = holder
    }

    /**
     * In this form holder stores the ContentModel and container stores the SeeAllViewHolder, which
     * matches the casts in onLinearFocusChange.
     */
    constructor(
        adapter: LinearListAdapter,
        holder: LinearListAdapter.SeeAllViewHolder,
        position: Int,
        model: ContentModel,
    ) {
        this.adapter = adapter
        this.holder = model
        this.position = position
        this.container = holder
    }

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        // Any other adapter type is ignored.
        when (adapter) {
            is GridListAdapter -> onGridFocusChange(hasFocus)
            is LinearListAdapter -> onLinearFocusChange(hasFocus)
        }
    }

    private fun onGridFocusChange(hasFocus: Boolean) {
        (adapter as GridListAdapter).onFocusChanged(hasFocus, position)
        (container as ConstraintLayout).context.setTvGridBorderVisibility(
            (holder as GridListAdapter.GridListViewHolder).binding.card,
            hasFocus,
        )
        // onPositionFocused is nullable and is only called when focus is gained.
        if (hasFocus) adapter.onPositionFocused?.invoke(position)
    }

    private fun onLinearFocusChange(hasFocus: Boolean) {
        val linearAdapter = adapter as LinearListAdapter
        val seeAllViewHolder = container as LinearListAdapter.SeeAllViewHolder
        val contentModel = holder as ContentModel

        // Runs on both gain and loss of focus, with hasFocus passed through.
        linearAdapter.putSeeAllData.invoke(seeAllViewHolder.viewsContext, linearAdapter.cardSize, hasFocus)

        if (hasFocus) {
            // Remember this row's view at the current category index.
            if (linearAdapter.categoryIndex >= linearAdapter.rowViews.size) {
                // When categoryIndex equals rowViews.size, for example 2 with two stored views,
                // add places the view at index 2; a smaller index overwrites the existing slot
                // instead.
                linearAdapter.rowViews.add(seeAllViewHolder.fastAddView.view)
            } else {
                linearAdapter.rowViews[linearAdapter.categoryIndex] = seeAllViewHolder.fastAddView.view
            }

            // The list scrolls to the position before onFocusChanged reports the model with its
            // category index and position.
            linearAdapter.scrollTo.invoke(position)
            linearAdapter.onFocusChanged.invoke(
                contentModel,
                linearAdapter.categoryIndex,
                position,
            )
        }
    }
}
