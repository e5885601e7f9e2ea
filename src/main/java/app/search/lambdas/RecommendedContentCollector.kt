/*
 * Pipes recommended paging data into the grid adapter and submits only the first value of each
 * pair. collectLatest abandons an unfinished submit once newer data arrives.
 */
package app.search.lambdas

import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.search.SearchFragment
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest

class RecommendedContentCollector(
    private val fragment: SearchFragment,
    private val adapter: PagingGridListAdapter,
){
    suspend fun collect() {
        fragment.viewModel.recommendedContent.collectLatest { pagingData ->
            adapter.submitData(pagingData.map { it.first })
        }
    }
}
