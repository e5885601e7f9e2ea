/*
 * Fetches the content of the category at one index of the published list, then publishes that
 * category paired with its content to loadedRowSource.
 */
package app.browse

import com.dradarex.android.ui.browse.BrowseViewModel

class LoadCategoryJob(
    private val viewModel: BrowseViewModel,
    private val categoryIndex: Int
) {
    suspend fun load() {
        val categories = viewModel.categoriesRowsSource.value
        if (categories.isNullOrEmpty()) {
            return
        }

        // An index past the end publishes nothing, which ends index-by-index loading.
        if (categoryIndex >= categories.size) {
            return
        }

        // load category content
        val category = categories[categoryIndex]
        val categoryContentResponse = viewModel.repository.fetchContentByTag(
            category.id,
            37,
            0,
            "sortOrder",
            "ASC"
        )

        // Null content is still published, as an empty list.
        viewModel.loadedRowSource.value =
            Pair(category, categoryContentResponse.data ?: emptyList())
    }
}
