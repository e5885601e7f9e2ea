/*
 * Opens a category screen once a loaded pair arrives, passing the stored id and the pair's first
 * element.
 */
package app.main

import com.dradarex.android.data.models.RowType
import com.dradarex.android.ui.main.BaseActivity

class CategoryLoadedObserver(
    private val activity: BaseActivity,
    private val categoryId: String,
    private val mode: Int
) : (Pair<*, *>) -> Unit {

    override fun invoke(p: Pair<*, *>) {
        // Mode 0 opens it as a Tag row; any other mode opens it as a Collection row.
        when (mode) {
            // categoryId must parse as a Long and p.first must be a String, or this throws.
            0 -> activity.openCategoryScreen(
                categoryId.toLong(),
                p.first as String,
                RowType.Tag
            )

            else -> activity.openCategoryScreen(
                categoryId.toLong(),
                p.first as String,
                RowType.Collection
            )
        }
    }
}
