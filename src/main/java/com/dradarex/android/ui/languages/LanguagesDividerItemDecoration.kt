/*
 * Reserves lineWidth px below every item except the last in getItemOffsets. onDraw then paints a
 * rectangle into that gap under each visible child, from the list's left padding plus padding to
 * its width minus the right padding and padding.
 */
package com.dradarex.android.ui.languages

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of lineWidth px in color between the entries of the languages list, inset padding
 * px from both sides; the last entry gets no line below it.
 */
class LanguagesDividerItemDecoration(
    private val padding: Int,
    private val lineWidth: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items last is 4, so positions 0 to 3 get a line. With an empty adapter last is -1
        // and no item gets one.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) outRect.bottom = lineWidth
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + padding
        val right = parent.width - parent.paddingRight - padding
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= last) continue
            val top = child.bottom
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + lineWidth).toFloat(), paint)
        }
    }
}
