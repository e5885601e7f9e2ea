/*
 * Binds the publishers row. The list and title are narrowed to their content width with 74 dp
 * margins. The row is then filled with up to three lead items, and the focus callback is wrapped
 * in CreatorContentCallback, so focusing a card refreshes the creator row with that creator's
 * content.
 */
package app.search.lambdas

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dradarex.android.R
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.search.SearchFragment

class PublishersRowInvoker(
    @JvmField val fragment: SearchFragment,
    @JvmField val leadItems: List<ListItem>,
    @JvmField val creators: List<Creator>
) : Function4<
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
        (categoryBinding.list.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Tying both the start and the end to the parent centres the wrap-width list, and the
            // start margin shifts it.
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = dpToPx(74)

            // Assigning the params back makes the view pick up the edited values.
            categoryBinding.list.layoutParams = this
        }

        (categoryBinding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginEnd = dpToPx(74)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Clearing endToStart drops the title's end link to another view, so only the
            // parent-end constraint applies.
            endToStart = ConstraintSet.UNSET
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            categoryBinding.title.layoutParams = this
        }

        // The card index reported by this row is used to look up creators, so leadItems must be in
        // the same order as creators.
        initContentCategory(
            categoryBinding, PageRow.empty(), getString(R.string.publishers), leadItems.take(3),
            "", rowViews, categoryIndex, null, null, titleIcon, true, false,
            false, true, viewModel.focusedCardIndexes, position,
            CreatorContentCallback(onFocusChanged, fragment, creators), viewModel
        )
    }
}
