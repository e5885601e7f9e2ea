/*
 * Binds a recommendations list into the recommendedList grid, sets the visibility of the
 * youMayAlsoLike section and wires item clicks back to DetailsFragment.
 */
package app.details.actions

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.GridListAdapter
import com.dradarex.android.ui.details.DetailsFragment
import com.dradarex.android.utils.getGridCardSize

/**
 * Fills the "you may also like" grid with up to 14 recommendations other than the current content.
 */
class RecommendedListBinder(
    val fragment: DetailsFragment,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val list = p1 as List<ContentModel>?
        val bindings = fragment.requireBinding()
        // A null or empty list hides the section and leaves any earlier adapter in place.
        bindings.youMayAlsoLike.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!list.isNullOrEmpty()) {
            // Example: 20 items with one matching contentId leave 19, cut to 14. If all of them
            // match, the section is hidden but an empty adapter is still attached.
            val filtered = list.filter { it.id != fragment.contentId }.take(14)
            if (filtered.isEmpty()) {
                bindings.youMayAlsoLike.visibility = View.GONE
            }
            val spanCount = fragment.getGridSpanCount()
            val adapter = GridListAdapter(
                spanCount,
                filtered,
                fragment.contentType,
                false,
                getGridCardSize(fragment.requireContext(), spanCount, 16, 8)
            )
            // Mode 2 marks the current screen as "Recommended" before opening the content details;
            // mode 3 opens the creator details.
            adapter.showMovieDetails = DetailsFragmentCallback(fragment, 2)
            adapter.showCreatorDetails = DetailsFragmentCallback(fragment, 3)
            adapter.showLanguageDetails = { id, title -> fragment.openCategoryScreen(id, title, RowType.Collection) }
            val rv = fragment.requireBinding().recommendedList
            rv.layoutManager = GridLayoutManager(fragment.context, spanCount)
            rv.adapter = adapter
            // If this runs again for a later list, the check keeps the decoration from being added
            // a second time and stacking the spacing.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(fragment.recommendedItemDecoration)
            }
        }
    }
}
