/*
 * Applies a recommended-titles list to the details view: it toggles the recommendation section
 * against a bottom spacer, then rebuilds the grid adapter and layout manager and wires click and
 * focus callbacks back to the fragment.
 */
package app.details.actions

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.GridListAdapter
import com.dradarex.android.ui.details.DetailsTvFragment
import com.dradarex.android.utils.getGridCardSize

internal class RecommendedListUpdate(
    private val fragment: DetailsTvFragment
) : Function1<List<ContentModel>?, Unit> {
    override fun invoke(items: List<ContentModel>?) {
        // Focuses are set before the empty check, so they are updated even for a null or empty
        // list.
        fragment.setFocuses(items)
        with(fragment.binding) {
            val isNotEmpty = !items.isNullOrEmpty()

            // The section and the spacer are always opposite: one visible, the other gone.
            alsoMayLike.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
            bottomSpace.visibility = if (isNotEmpty) View.GONE else View.VISIBLE

            if (items.isNullOrEmpty()) return

            // Everything except the title being shown, at most 14 entries
            val filteredList = items.filter { it.id != fragment.contentId }.take(14)

            val spanCount = fragment.getGridSpanCount()
            val adapter = GridListAdapter(
                spanCount = spanCount,
                contentModels = filteredList,
                contentType = fragment.contentType,
                isTv = true,
                size = getGridCardSize(fragment.requireContext(), spanCount, 68, 8, false),
            )

            adapter.showMovieDetails = fragment::navigateToMovieDetails
            adapter.onFocusChanged = fragment::onRecommendedFocusChanged


            recommendedList.layoutManager = GridLayoutManager(fragment.context, spanCount)
            recommendedList.adapter = adapter

            // The decoration is added only once, because this update can run repeatedly on the
            // same RecyclerView and each call would otherwise stack another decoration.
            if (recommendedList.itemDecorationCount == 0) {
                recommendedList.addItemDecoration(fragment.recommendedItemDecoration)
            }
        }
    }
}
