/*
 * Turns the view model's paging stream of pairs into paging data of their first elements and hands
 * each emission to PagingDataSubmitter.
 */
package app.creator

import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.creator.CreatorTvFragment
import kotlinx.coroutines.CoroutineScope
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class PagingContentCollector2(
    private val fragment: CreatorTvFragment,
    private val adapter: PagingGridListAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) = fragment.viewModel
        .pagingContent
        .map { pagingData -> pagingData.map { it.first } }
        .collectLatest(PagingDataSubmitter(adapter))
}
