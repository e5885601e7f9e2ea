/*
 * Fetches the items for the TV show genre at the given index and posts the genre together with its
 * items to tvShowRows for RowAddObserver.
 */
package app.categories.actions

import com.dradarex.android.ui.categories.CategoriesViewModel

class TvShowRowLoader(
    private val viewModel: CategoriesViewModel,
    private val index: Int
) {
    suspend fun load() {
        // When the index reaches the list size, nothing is posted, which ends the row chain.
        if (viewModel.tvShowCategories.isEmpty() || index >= viewModel.tvShowCategories.size) return

        val row = viewModel.tvShowCategories[index]
        val rowItemsRes =
            viewModel.repository.fetchTvShowsByGenre(
                row.id,
                0,
                37
            )
        // Null data still posts the row, with no items.
        val rowItems = rowItemsRes.data ?: emptyList()

        viewModel.tvShowRows.value = Pair(row, rowItems)
    }
}
