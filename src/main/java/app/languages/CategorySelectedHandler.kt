/*
 * Reacts to an item gaining selection in a category row, as a function object taking the item, its
 * index and the row position. It writes focus and sort state to the fragment, moves the blackout
 * overlay, then records the index in the view model and a list-view id in DataHolder. Any
 * exception is printed and swallowed, so writes made before the failure stay in place.
 */
package app.languages

import androidx.constraintlayout.widget.ConstraintLayout
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.utils.getListViewId

/**
 * Handles item selection in a category row: stores focus state, moves the blackout overlay
 * and records the page focus id.
 */
internal class CategorySelectedHandler(
    private val fragment: LanguagesFragment,
) : (ContentModel, Int, Int) -> Unit {

    override fun invoke(item: ContentModel, index: Int, categoryPosition: Int) {
        val firstElement = index == 0

        try {
            fragment.canFocusSelectedLanguage = firstElement

            if (index == 0) {
                fragment.sortOrder = categoryPosition
            }

            fragment.viewModel.availableContent.value?.let { availableContent ->
                val hasBothContentTypes = availableContent.movies && availableContent.tvShow
                // With both movies and TV shows, indices 0 and 1 take the bottom-anchored 210dp
                // overlay; otherwise only index 0 does, and index 1 is pinned under the scroll
                // view at 240dp.
                val contentTypeThreshold = if (hasBothContentTypes) 1 else 0

                val params = fragment.binding.blackout.layoutParams as ConstraintLayout.LayoutParams
                if (index <= contentTypeThreshold) {
                    // Constraint id 0 is the parent, so the overlay hangs from the parent's
                    // bottom.
                    params.bottomToBottom = 0
                    params.topToTop = ConstraintLayout.LayoutParams.UNSET
                    params.height = fragment.dpToPx(210)
                } else {
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    params.topToTop = R.id.tvScrollView
                    params.height = fragment.dpToPx(240)
                }
                fragment.binding.blackout.layoutParams = params
            }

            fragment.viewModel.selectedCategoryIndex = index

            DataHolder.apply {
                pageFocusId = getListViewId(index, categoryPosition)
                // The focus event is cleared together with setting the new page focus id.
                focusEvent = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
