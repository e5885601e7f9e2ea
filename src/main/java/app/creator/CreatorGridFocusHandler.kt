/*
 * Handles grid focus callbacks on the creator page, storing the position in the fragment and in
 * DataHolder and scrolling the grid list to it.
 */
package app.creator

import android.view.View
import android.widget.TextView
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.creator.CreatorTvFragment
import com.dradarex.android.utils.getGridViewId
import kotlin.jvm.internal.Ref

/**
 * Remembers and scrolls to the grid position that gains focus, unless an item was already selected.
 *
 */
class CreatorGridFocusHandler(
    private val handledFlag: Ref.BooleanRef,
    private val fragment: CreatorTvFragment
) : Function4<Boolean, Int, TextView, View, Unit> {

    override fun invoke(
        invokeVal: Boolean,
        position: Int,
        textView: TextView,
        itemView: View
    ) {
        // Once the flag is true, as CreatorContentSelectHandler sets it, later focus events change
        // nothing.
        if (invokeVal && !handledFlag.element) {
            fragment.gridFocusedPosition = position
            DataHolder.pageFocusId = getGridViewId(position)
            fragment.binding.gridList.scrollToPosition(position)
        }
    }
}
