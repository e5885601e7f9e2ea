/*
 * Runs one search. It records the query on the view model, asks the repository for results, and
 * publishes the data, possibly null, through mutableContent.
 */
package app.search.lambdas

import com.dradarex.android.domain.models.SearchData
import com.dradarex.android.ui.search.SearchViewModel

class SearchQueryLoader (
    private val viewModel: SearchViewModel,
    private val query: String,
){
    suspend fun load() {
        viewModel.searchQuery = query
        val result =
            viewModel.repository.searchContent(
                query,
                37,
                0,
            )
        viewModel.mutableContent.value = result.data as SearchData?
    }
}
