/*
 * Derives each card's side and bottom offsets from its column, which is the adapter position
 * modulo the span count; unlike CardsDecoration it sets no top offset.
 */
package com.dradarex.android.ui.base.lists_utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of a grid: spacing px between neighbouring columns and below every row, and
 * paddingHorizontalOrVertical px on the outer side of the first and last column.
 */
class GridItemDecoration(
    private val paddingHorizontalOrVertical: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A LinearLayoutManager falls back to one span, so every item gets the outer padding on
        // both sides: with 2 and 4, each item gets 2 left and 2 right, which makes 4 between
        // items.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offsets from this decoration.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = if (column == 0) paddingHorizontalOrVertical else spacing / 2
        outRect.right = if (column == spanCount - 1) paddingHorizontalOrVertical else spacing / 2
        outRect.bottom = spacing
    }
}
