/*
 * Loads the live categories into the view model only when none are held yet, so repeated calls do
 * not refetch a non-empty list.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveViewModel

internal class CategoriesFetcher(private val viewModel: LiveViewModel) {

    suspend fun fetch() {
        val existing = viewModel.categories.value
        when {
            !existing.isNullOrEmpty() -> return
            else -> {
                val result = viewModel.repository.fetchLiveCategories()
                when {
                    // A failed result leaves the categories null or empty, so the next call tries
                    // again.
                    result.isSuccessFull() -> viewModel.categoriesMutable.value = result.data
                }
            }
        }
    }
}
