/*
 * Builds one category row, picks the title icon and the scroll position to restore, and passes
 * them to onBind. It then advances the fragment's categoryIndex, so rows must be loaded one after
 * another in display order.
 */
package app.search.lambdas

import callbacks.CategoryCallback
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.search.SearchFragment

// Creates a category row, binds it through onBind and appends it to the categories stack
suspend inline fun SearchFragment.CategoryRowLoader(crossinline onBind: ViewMoviesCategoryBinding.(
    titleIcon: Int?,
    position: Int,
    onFocusChanged: (content: ContentModel?, categoryIndex: Int, index: Int) -> Unit
) -> Unit) {
    val categoryBinding = createCategoryBinding()
    val view = categoryBinding.root

    val onFocusChanged: (content: ContentModel?, categoryIndex: Int, index: Int) -> Unit = CategoryCallback(this, 4)
    val titleIcon = if (requireContext().isTv()) R.id.searchIcon else null
    // On TV only the row whose index equals the first of focusedCardIndexes restores a position,
    // always from slot 0. For example, row 2 with focus (2, 5) and positions [7] gets 7, and every
    // other row gets -1.
    val position = if (requireContext().isTv()) {
        if (categoryIndex == viewModel.focusedCardIndexes.first && viewModel.recyclersPositions.isNotEmpty()) {
            viewModel.recyclersPositions[0]
        } else -1
    } else {
        // Elsewhere each row reads its own slot, and a row past the saved list gets -1.
        if (categoryIndex < viewModel.recyclersPositions.size) viewModel.recyclersPositions[categoryIndex] else -1
    }
    onBind(categoryBinding, titleIcon, position, onFocusChanged)

    binding.categoriesStack.addView(view)
    categoryIndex++
}
