/*
 * Reacts to a selection in a favourites category row: it moves the blackout overlay depending on
 * which row was chosen, records the row index in the view model, and stores the list view id for
 * that row and item in DataHolder as the page focus while clearing any pending focus event. Any
 * exception is printed and swallowed, so a failed cast stops the remaining steps.
 */
package app.favourites

import androidx.constraintlayout.widget.ConstraintLayout
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.favourites.FavoritesFragment

internal class CategorySelectionHandler(
    private val fragment: FavoritesFragment,
) : (ContentModel, Int, Int) -> Unit {
    override fun invoke(
        content:
        ContentModel,
        categoryIndex: Int,
        itemIndex: Int,
    ) {
        try {
            // With no availability value yet the overlay stays where it is, but the selection
            // below is still recorded.
            fragment.viewModel.availableContent.value?.let { contentAvailability ->
                // Rows after the first content rows anchor the blackout below the scroll view.
                if (categoryIndex > if (contentAvailability.movies && contentAvailability.tvShow) 1 else 0) {
                    fragment.binding.blackout.layoutParams =
                        (fragment.binding.blackout.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // -1 (unset) drops the bottom constraint so the overlay hangs below
                            // the top of tvScrollView instead.
                            bottomToBottom = -1
                            topToTop = R.id.tvScrollView
                            height = fragment.dpToPx(240)
                        }
                } else {
                    fragment.binding.blackout.layoutParams =
                        (fragment.binding.blackout.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // 0 is the parent id, so this pins the overlay to the parent's bottom
                            // and unsets the top anchor.
                            bottomToBottom = 0
                            topToTop = -1
                            height = fragment.dpToPx(210)
                        }
                }
            }

            fragment.viewModel.selectedCategoryIndex = categoryIndex
            val targetFocusId =
                com.dradarex.android.utils
                    .getListViewId(categoryIndex, itemIndex)
            DataHolder.pageFocusId = targetFocusId
            DataHolder.focusEvent = null
        } catch (e: Exception) {
                e.printStackTrace()
        }
    }
}
