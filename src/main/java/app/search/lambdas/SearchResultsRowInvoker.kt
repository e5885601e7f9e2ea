/*
 * Acts as the onBind step for a typed search-results row. It builds a PageRow from the given title
 * and row type with movie content. It then passes at most the first 35 items as movie cards, along
 * with the icon, position and focus callback it receives.
 */
package app.search.lambdas

import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.search.SearchFragment

class SearchResultsRowInvoker(
    @JvmField val fragment: SearchFragment,
    @JvmField val rowType: RowType,
    @JvmField val title: String,
    @JvmField val items: List<ContentModel>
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
    ) = with(fragment) {
        // The id is 0 for every row built here, so these rows differ only in title and type.
        val row = PageRow(0L, title, RowContentType.Movie, rowType)
        initContentCategory(
            categoryBinding, row, title, items.take(35).map { ListItem.MovieItem(it) }, "Search results",
            rowViews, categoryIndex, null, null, titleIcon, true, false,
            false, true, viewModel.focusedCardIndexes, position , onFocusChanged, viewModel
        )
    }
}
