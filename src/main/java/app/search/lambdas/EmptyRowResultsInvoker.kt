/*
 * Acts as the onBind step for a search-results row with no backing page row. It hands
 * initContentCategory an empty PageRow and at most the first 35 results as movie cards, plus the
 * icon, position and focus callback it receives.
 */
package app.search.lambdas

import com.dradarex.android.data.models.PageRow
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.search.SearchFragment

class EmptyRowResultsInvoker(
    @JvmField val items: List<ContentModel>,
    @JvmField val fragment: SearchFragment,
    @JvmField val title: String
): Function4<
    ViewMoviesCategoryBinding,
    Int?,
    Int,
    (content: ContentModel?, categoryIndex: Int, index: Int) -> Unit, Unit
> {
    override fun invoke(
        categoryBinding: ViewMoviesCategoryBinding,
        titleIcon: Int?,
        position: Int,
        onFocusChanged: (content: ContentModel?, categoryIndex: Int, index: Int) -> Unit
    ) {
        // When run as CategoryRowLoader's onBind, fragment.categoryIndex still holds this row's
        // index, because the loader increments it only after binding. The arguments match
        // SearchResultsRowInvoker's call except for the PageRow.
        fragment.initContentCategory(
            categoryBinding,
            PageRow.empty(),
            title,
            items.take(35).map { ListItem.MovieItem(it) },
            "Search results",
            fragment.rowViews,
            fragment.categoryIndex,
            null,
            null,
            titleIcon,
            true,
            false,
            false,
            true,
            fragment.viewModel.focusedCardIndexes,
            position,
            onFocusChanged,
            fragment.viewModel
        )
    }
}
