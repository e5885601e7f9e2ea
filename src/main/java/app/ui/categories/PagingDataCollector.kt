/*
 * Passes one PagingData to the adapter, and submitData suspends until that data is replaced or
 * collection is cancelled.
 */
package app.ui.categories

import androidx.paging.PagingData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter

suspend fun PagingDataCollector(pagingData: PagingData<ContentModel>, adapter: PagingGridListAdapter) {
    adapter.submitData(pagingData)
}
