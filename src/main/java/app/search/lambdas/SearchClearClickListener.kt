/*
 * Resets the search screen. All rows, saved positions and the focus pair are dropped, and
 * categoryIndex returns to 0, so the next loaded row is row 0 again. The field is then emptied and
 * the keyboard hidden.
 */
package app.search.lambdas

import android.view.View
import com.tordanor.fastadd.utils.hideKeyboard
import com.dradarex.android.ui.search.SearchFragment

class SearchClearClickListener(
    @JvmField val clearHistory: Boolean,
    @JvmField val fragment: SearchFragment
) : View.OnClickListener {
    override fun onClick(it: View?) = with(fragment) {
        isSearchCleared = true
        binding.categoriesStack.removeAllViews()
        rowViews.clear()
        categoryIndex = 0
        viewModel.recyclersPositions.clear()
        viewModel.focusedCardIndexes = 0 to 0
        binding.noSearchResultsViewsMobile.visibility = View.GONE
        resetSearchState()
        searchEdit.setText("")
        binding.scrollView.visibility = View.GONE
        // When clearHistory is true, the filters are left as they are.
        if (!clearHistory) {
            resetFilters()
        }
        hideKeyboard(requireActivity(), searchEdit)
        searchEdit.clearFocus()
    }
}
