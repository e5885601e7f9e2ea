/*
 * Observer callbacks that rebuild the fragment's category stack. On a content type change, it
 * clears the stack and then either replays the saved rows or starts a fresh load from index 0.
 * Each posted row is saved and drawn at the current rowIndex, and then the next index is
 * requested. Rows therefore load one after another until a loader finds no category at that index.
 * A row arriving for the type that is not selected is dropped and requests nothing further.
 */
package app.categories.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.categories.CategoriesFragment
import kotlinx.coroutines.launch

// Mode 0 handles content type changes, mode 1 loaded movie rows, any other mode loaded TV show rows
class RowAddObserver(
    val fragment: CategoriesFragment,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // A null value returns before the stack is cleared.
                val contentType = it as ContentType? ?: return

                fragment.binding.categoriesStack.removeAllViews()

                if (fragment.viewModel.loadSavedRows) {
                    // Saved rows are replayed in a coroutine, and rowIndex is not reset to 0 in
                    // this branch, so it continues from its current value.
                    fragment.lifecycleScope.launch {
                        fragment.viewModel.savedRows.forEach {
                            fragment.createCategory(contentType, it, fragment.rowIndex)
                            fragment.rowIndex++
                        }
                    }
                } else {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    // The saved rows and rowIndex are reset before the first request, so the chain
                    // starts at category 0 with an empty cache.
                    fragment.viewModel.savedRows.clear()
                    fragment.rowIndex = 0
                    if (contentType == ContentType.Movies) {
                        fragment.viewModel.loadMovieRowItems(fragment.rowIndex)
                    } else {
                        fragment.viewModel.loadTvShowRowItems(fragment.rowIndex)
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                onRowAdded(it as Pair<Category, List<ContentModel>>?)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                onRowAdded(it as Pair<Category, List<ContentModel>>?)
            }
        }
    }

    private fun onRowAdded(row: Pair<Category, List<ContentModel>>?) {
        // Null rows are ignored.
        row ?: return
        when (mode) {
            1 -> {
                if (fragment.viewModel.selectedContentType == ContentType.Movies) {
                    // Example with three movie categories: rows for indexes 0, 1 and 2 are drawn,
                    // then the request for index 3 fails the loader's bound check and the chain
                    // stops.
                    fragment.viewModel.savedRows.add(row)
                    fragment.createCategory(ContentType.Movies, row, fragment.rowIndex)
                    fragment.rowIndex++
                    fragment.viewModel.loadMovieRowItems(fragment.rowIndex)
                }
            }
            else -> {
                if (fragment.viewModel.selectedContentType == ContentType.TvShows) {
                    fragment.viewModel.savedRows.add(row)
                    fragment.createCategory(ContentType.TvShows, row, fragment.rowIndex)
                    fragment.rowIndex++
                    fragment.viewModel.loadTvShowRowItems(fragment.rowIndex)
                }
            }
        }
    }
}
