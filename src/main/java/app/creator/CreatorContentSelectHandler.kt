/*
 * Handles an item selection on the creator page by setting the passed flag, recording the current
 * screen name and opening that item's details.
 */
package app.creator

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.creator.CreatorTvFragment
import kotlin.jvm.internal.Ref

class CreatorContentSelectHandler(
    private val handledFlag: Ref.BooleanRef,
    private val fragment: CreatorTvFragment
) : Function1<Long, Unit> {

    override fun invoke(id: Long) {
        handledFlag.element = true
        // A row titled Videos gives Creator page/Videos.
        DataHolder.currentScreen = "Creator page/${fragment.viewModel.currentRow.title}"
        fragment.showContentDetails(id, fragment.viewModel.selectedContentType)
    }
}
