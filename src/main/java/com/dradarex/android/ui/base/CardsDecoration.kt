/*
 * The column is the adapter position modulo the span count. It decides whether each side gets the
 * outer padding or half the spacing, and only positions below the span count get the top padding.
 */
package com.dradarex.android.ui.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of a content grid: paddingHorizontal px outside the first and last column,
 * paddingTop px above the first row, and spacing px between neighbouring cards and below each row.
 */
class CardsDecoration(
    private val paddingHorizontal: Int,
    private val paddingTop: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a GridLayoutManager the span count is 1, so every card is both first and last
        // column and gets paddingHorizontal on both sides.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Neighbours each give spacing / 2. With 3 spans, paddingHorizontal 16 and spacing 8,
        // column 0 gets 16 left and 4 right, column 1 gets 4 and 4, and column 2 gets 4 and 16, so
        // every gap is 8.
        outRect.left = if (column == 0) paddingHorizontal else spacing / 2
        outRect.right = if (column == spanCount - 1) paddingHorizontal else spacing / 2
        outRect.top = if (position < spanCount) paddingTop else 0
        outRect.bottom = spacing
    }
}
