/*
 * Submits each PagingData to the grid adapter; submitData suspends while the adapter consumes it,
 * so callers such as collectLatest can cancel it.
 */
package app.creator

import androidx.paging.PagingData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter

class PagingDataSubmitter(
    private val adapter: PagingGridListAdapter
) : suspend (PagingData<ContentModel>) -> Unit {

    override suspend operator fun invoke(pagingData: PagingData<ContentModel>) = adapter.submitData(pagingData)
}
