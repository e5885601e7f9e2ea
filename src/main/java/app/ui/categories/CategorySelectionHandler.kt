/*
 * Reacts to focus moving to a category row. It resizes and re-anchors the blackout overlay
 * depending on whether the title area should stay visible, then stores the focused index and
 * clears the pending focus event.
 */
package app.ui.categories

import androidx.constraintlayout.widget.ConstraintLayout
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.grid.CategoryFragment

internal class CategorySelectionHandler(
    private val fragment: CategoryFragment,
) : Function3<ContentModel?, Int, Int, Unit> {
    override fun invoke(categoryItem: ContentModel?, index: Int, subIndex: Int) {
        try {
            fragment.viewModel.availableContent.value?.let { info ->
                val isOneTab = if (info.movies && info.tvShow) 1 else 0
                val isVisibleTitle = index <= isOneTab
                val layoutParams =
                    fragment.binding.blackout.layoutParams as ConstraintLayout.LayoutParams
                // The title-visible state anchors the overlay to the parent bottom at 210dp.
                // Otherwise it is pinned to the scroll view's top at 240dp.
                if (isVisibleTitle) {
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.height = fragment.dpToPx(210)
                } else {
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToTop = R.id.tvScrollView
                    layoutParams.height = fragment.dpToPx(240)
                }
                // Assigning the params back makes the change take effect.
                fragment.binding.blackout.layoutParams = layoutParams
            }
            // The index is stored even when available content is null.
            fragment.viewModel.selectedCategoryIndex = index
            DataHolder.focusEvent = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
