/*
 * Grid click callback whose action is fixed by mode: 0 opens content details, 1 opens creator
 * details, and any other value plays a channel.
 */
package app.ui.categories

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.grid.SeeAllContentFragment

class ItemClickHandler(
    private val fragment: SeeAllContentFragment,
    private val mode: Int,
) : Function1<Any?, Any?> {
    private fun onItemClicked(p1: Any?) {
        when (mode) {
            // Modes 0 and 1 need a numeric id, so any other argument throws ClassCastException.
            0 -> fragment.showContentDetails((p1 as Number).toLong(), fragment.contentType)
            1 -> fragment.showCreatorDetails((p1 as Number).toLong())
            else -> fragment.startPlayer(ContentType.Channels, p1 as ContentModel)
        }
    }

    override fun invoke(p1: Any?): Any? {
        onItemClicked(p1)
        return Unit
    }
}
