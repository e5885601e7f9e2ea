/*
 * Turns results for the browse screen into rows, sharing the fragment's selectedRow counter
 * between two paths. With mode 0 it receives the category list and either starts loading at
 * selectedRow or replays the view model's savedRows. With any other mode it receives one category
 * and its content, then draws it, saves it and asks for the next index.
 */
package app.browse

import android.view.View
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.browse.BrowseFragment
import kotlin.Pair

// mode 0 handles the category list, any other mode handles a loaded category row
class CategoryRowCallback(val fragment: BrowseFragment, val mode: Int) : ((Any?) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val categories = data as List<Category>? // for categories
                if (!categories.isNullOrEmpty()) {
                    // With no saved rows, only one index is requested here; the other mode's
                    // branch continues from there.
                    if (fragment.viewModel.savedRows.isEmpty()) {
                        fragment.viewModel.loadCategory(fragment.selectedRow)
                    } else { // restore saved category rows
                        for (item in fragment.viewModel.savedRows) {
                            fragment.binding.progressView.visibility = View.GONE
                            fragment.createCategory(item, fragment.selectedRow)
                            fragment.selectedRow += 1
                        }
                    }
                }
                // The nav bar is shown even when the list is null or empty.
                fragment.tvActivity?.showNavBar()
            }
            else -> {
                (data as Pair<Category, List<ContentModel>>?)?.let { row -> // category and their content data
                    fragment.viewModel.savedRows.add(row)
                    // The row is saved before it is drawn, so a later category-list result can
                    // restore it without another fetch.
                    fragment.createCategory(row, fragment.selectedRow)
                    fragment.binding.progressView.visibility = View.GONE

                    // load next category
                    fragment.selectedRow += 1
                    fragment.viewModel.loadCategory(fragment.selectedRow)
                }
            }
        }
    }
}
