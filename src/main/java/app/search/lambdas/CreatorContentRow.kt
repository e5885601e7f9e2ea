/*
 * Builds one creator row of search results when invoked with a category binding, an optional
 * requestManager value, a page id and a focus callback. The compact layout shrinks the title to
 * 14. The other layout builds a creator info view from the "creator_info_search.json" config into
 * the binding's container. In both cases the chosen items go to fragment.initContentCategory as
 * the last row, capped at 35 (40 items give 35 cards), with pageId as the row's focus id.
 */
package app.search.lambdas

import android.view.View
import callbacks.FastAddViewsCallback
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.search.SearchFragment
import com.dradarex.android.utils.getJsonConfigValue
import kotlin.jvm.functions.Function3

class CreatorContentRow(
    private val useCompactLayout: Boolean,
    private val items: List<ListItem>,
    private val fragment: SearchFragment,
    private val creator: Creator,
    private val title: String,

    ) : (
    ViewMoviesCategoryBinding,
    Int?,
    Int,
    Function3<View?, Boolean, Int, Unit>
) -> Unit {
    override fun invoke(
        categoryBinding: ViewMoviesCategoryBinding,
        requestManager: Int?,
        pageId: Int,
        onFocusChanged: Function3<View?, Boolean, Int, Unit>
    ) {
        val finalItems = if (useCompactLayout) {
            categoryBinding.title.textSize = 14f
            // ifEmpty keeps a non-empty list as it is. An empty list sets up the no-content
            // container on the row root and becomes one placeholder item wrapping an empty
            // ContentModel, so the row still shows a card.
            items.ifEmpty {
                fragment.initCreatorNoContentContainer(categoryBinding.root)
                listOf(ListItem.MovieItem(ContentModel.empty()))
            }
        } else {
            val creatorContext = FastAdd.createCustomViewsContext(
                fragment.requireActivity(),
                FastAddViewsCallback(
                    9,
                    fragment,
                    creator,
                ),
            )

            categoryBinding.container.visibility = View.VISIBLE
            // The creator is stored against the new context before createFastAddView builds the
            // view from that same context.
            fragment.putDataViewModel.putCreatorData(creatorContext, creator)
            FastAdd.createFastAddView(
                categoryBinding.container,
                creatorContext,
                "creator_info_search.json",
                getJsonConfigValue(fragment.activity, "creator_info_search.json")
            )
            fragment.setCategoryViewTopMargin(categoryBinding.container)

            // In the full layout an empty list stays empty and the title and list are hidden, so
            // only the creator info container stays visible.
            if (items.isEmpty()) {
                categoryBinding.title.visibility = View.GONE
                categoryBinding.list.visibility = View.GONE
            }
            items
        }
        val row = PageRow.empty()
        fragment.initContentCategory(
            categoryBinding = categoryBinding, pageRow = row, categoryTitle = title,
            categoryChannelItems = finalItems.take(35), adLoadingObservable = "Search creators latest content",
            mapMap = fragment.rowViews, categoryPosition = fragment.categoryPosition,
            requestManager = requestManager, isLastRow = true,
            isTitleNormalSize = true,
            focusedCardIndexes = fragment.viewModel.focusedCardIndexes, categoryFocusId = pageId,
            onFocusChanged = onFocusChanged, viewModel = fragment.viewModel
        )
    }
}
