/*
 * Scroll listener for one channel row's program list, identified by its position in the channels
 * stack. Dragging a row makes it the driver, recorded in the fragment's lastSelectedIndex. Only
 * the driver's scroll deltas are copied to the shared horizontal offset, the time strip and every
 * other row. Going idle clears the driver back to -1.
 */
package com.dradarex.android.ui.live

import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.R
import app.live.epg.RecyclerScrollTask
import app.live.epg.ScrollTimesRunnable

class TableRowScrollListener(
    val fragment: LiveFragment,
    val position: Int
): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val fragment = this.fragment
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> fragment.lastSelectedIndex = -1
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Freezes the layout of the row that was driving before. With -1, getChildAt
                // returns null and nothing happens.
                if (fragment.lastSelectedIndex != position) {
                    fragment.binding.channelsStack.getChildAt(fragment.lastSelectedIndex)?.let { viewItem ->
                        viewItem.findViewById<RecyclerView>(R.id.programsList).suppressLayout(true)
                    }
                }
                fragment.lastSelectedIndex = position
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val fragment = this.fragment
        // Rows that are moved programmatically have a different position, so their own callbacks
        // stop here and do not echo the delta back.
        if (position == fragment.lastSelectedIndex) {
            // Keep the other rows in step with the row being scrolled
            fragment.setHorizontalScrollValue(dx)
            fragment.binding.root.post(ScrollTimesRunnable(fragment, dx, 1))

            val stack: LinearLayout = fragment.binding.channelsStack
            val iterator = stack.children.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val viewItem = iterator.next()
                if (index != position) {
                    val invalidateRecycler = viewItem.findViewById<RecyclerView>(R.id.programsList)
                    invalidateRecycler?.suppressLayout(false)
                    fragment.binding.root.post(RecyclerScrollTask(invalidateRecycler, dx, 1))
                }
                index++
            }
        }
    }
}
