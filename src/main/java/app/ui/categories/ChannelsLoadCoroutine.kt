/*
 * Loads channels for the current row, by category when its type is Tag and by collection
 * otherwise, with a missing row id becoming 0.
 */
package app.ui.categories

import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.grid.CategoryViewModel

suspend fun ChannelsLoadCoroutine(viewModel: CategoryViewModel) {
    val currentRow = viewModel.currentRow
    val repository = viewModel.repository
    val rowId = currentRow.rowEntityId ?: 0L
    val response = if (currentRow.rowEntityType == RowType.Tag) {
        repository.fetchChannelsByCategory(rowId, 37, 0)
    } else {
        repository.fetchChannelsByCollection(rowId, 37, 0, "sortOrder", "ASC")
    }
    // A failed or empty response leaves rowContentData unchanged.
    if (response.isSuccessFull() && response.data != null) {
        viewModel.rowContentData.setValue(ContentType.Channels to response.data)
    }
}
