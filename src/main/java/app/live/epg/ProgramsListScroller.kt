/*
 * For each child row of the channels stack, finds its programs list and posts a RecyclerScrollTask
 * to the root view. Every row therefore receives the same position value, and the scrolls happen
 * only when the posted tasks run on the view's queue.
 */
package app.live.epg

import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.R
import com.dradarex.android.ui.live.LiveTvFragment

class ProgramsListScroller(
    private val fragment: LiveTvFragment,
    private val position: Int,
) {

    suspend fun scroll() {
        for (i in 0 until fragment.binding.channelsStack.childCount) {
            val recyclerView = fragment.binding.channelsStack
                .getChildAt(i).findViewById<RecyclerView>(R.id.programsList)

            fragment.binding.root.post(
                RecyclerScrollTask(
                        recyclerView,
                        position,
                        3
                    )
            )
        }
    }
}
