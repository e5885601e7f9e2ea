/*
 * Fetches categories sorted ascending by sortOrder and publishes the list to the view model's
 * categoriesRowsSource.
 */
package app.browse

import com.dradarex.android.ui.browse.BrowseViewModel

class FetchCategoriesRowsJob(private val viewModel: BrowseViewModel) {
    suspend fun fetch() {

        val categories = viewModel.repository.fetchCategories(
            "sortOrder",
            "ASC",
            true,
            0,
            100
        )
        // A null or empty result returns early and leaves any earlier list in place.
        if (categories.data.isNullOrEmpty()) {
            return
        }

        viewModel.categoriesRowsSource.value = categories.data
    }
}
