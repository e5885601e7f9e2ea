/*
 * A null list makes run do nothing, and the scroll is horizontal only, since the vertical offset
 * is always 0.
 */
package app.live.epg

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted to move one program row by dx pixels so it stays in step with the row or time line that
 * scrolled; mode tells the call sites apart.
 */
class RecyclerScrollTask(
    private val recyclerView: RecyclerView?,
    private val dx: Int,
    private val mode: Int
) : Runnable {
    override fun run() {
        recyclerView?.scrollBy(dx, 0)
    }
}
