/*
 * Fetches the items for the movie category at the given index and posts the category together with
 * its items to movieRows, where RowAddObserver picks them up.
 */
package app.categories.actions

import com.dradarex.android.ui.categories.CategoriesViewModel

class MovieRowLoader(
    private val viewModel: CategoriesViewModel,
    private val index: Int
) {
    suspend fun load() {
        // This bound check ends the row-by-row chain: once the index reaches the list size,
        // nothing is posted.
        if (viewModel.movieCategories.isEmpty() || index >= viewModel.movieCategories.size) return

        val row = viewModel.movieCategories[index]
        val rowItemsRes =
            viewModel.repository.fetchContentByTag(
                row.id,
                37,
                0,
                "sortOrder",
                "ASC"
            )
        // Null data still posts the row, with an empty item list.
        val rowItems = rowItemsRes.data ?: emptyList()

        viewModel.movieRows.value = Pair(row, rowItems)
    }
}
