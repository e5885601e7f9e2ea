/*
 * Handles clicks on a list of category entries: kind decides how the clicked item is cast and
 * which RowType is passed when opening the category screen, and onSelected always runs first.
 * Because it implements (Int) -> Unit, an instance can be passed wherever a position-click lambda
 * is expected.
 */
package app.async

import com.dradarex.android.data.models.Collection
import com.dradarex.android.data.models.OtherTag
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.models.Tag
import com.dradarex.android.ui.base.BaseFragment

class CategoryOpenAction(
    private val onSelected: () -> Unit,
    private val fragment: BaseFragment<*>,
    private val items: List<Any>,
    private val kind: Int
) : Function1<Int, Unit> {
    fun onItemClick(position: Int) {
        // kind 0 expects Tag items, 1 expects OtherTag, and any other value expects Collection; an
        // item of another class throws ClassCastException.
        when (kind) {
            0 -> {
                onSelected()
                // position must be a valid index into items, or an IndexOutOfBoundsException is
                // thrown after onSelected has already run.
                val tag = items[position] as Tag
                fragment.openCategoryScreen(
                    id = tag.id,
                    title = tag.title,
                    rowType = RowType.Tag
                )
            }
            1 -> {
                onSelected()
                val tag = items[position] as OtherTag
                fragment.openCategoryScreen(
                    id = tag.id,
                    title = tag.title,
                    rowType = RowType.HashTag
                )
            }
            else -> {
                onSelected()
                val collection = items[position] as Collection
                fragment.openCategoryScreen(
                    id = collection.id,
                    title = collection.title,
                    rowType = RowType.Collection
                )
            }
        }
    }

    override fun invoke(position: Int) {
        onItemClick(position)
    }

}
