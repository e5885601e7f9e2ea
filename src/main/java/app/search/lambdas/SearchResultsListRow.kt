package app.search.lambdas

import android.view.View
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.search.SearchFragment
import kotlin.jvm.functions.Function3

// Рядок пошукових результатів контенту.
class SearchResultsListRow(
    private val items: ArrayList<ListItem>,
    private val fragment: SearchFragment,
    private val title: String,
) : (
    ViewMoviesCategoryBinding,
    Int?,
    Int,
    Function3<View?, Boolean, Int, Unit>
) -> Unit {
    /**
     * Called with a category binding, an optional requestManager value, the page id that becomes
     * the row's focus id, and the focus callback. It configures that binding as a single titled
     * content row.
     */
    override fun invoke(
        categoryBinding: ViewMoviesCategoryBinding,
        requestManager: Int?,
        pageId: Int,
        onFocusChanged: Function3<View?, Boolean, Int, Unit>
    ) {
        // Each call builds a new empty PageRow rather than sharing one between rows.
        val row = PageRow.empty()
        // Only the first 35 items are shown, so 40 results give 35 cards. rowViews,
        // categoryPosition and focusedCardIndexes come from the fragment, and the row is marked
        // last.
        fragment.initContentCategory(
            categoryBinding = categoryBinding, pageRow = row, categoryTitle = title,
            categoryChannelItems = items.take(35), adLoadingObservable = "Search results",
            mapMap = fragment.rowViews, categoryPosition = fragment.categoryPosition,
            requestManager = requestManager, isLastRow = true,
            isTitleNormalSize = true,
            focusedCardIndexes = fragment.viewModel.focusedCardIndexes, categoryFocusId = pageId,
            onFocusChanged = onFocusChanged, viewModel = fragment.viewModel
        )
    }
}
