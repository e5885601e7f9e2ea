/*
 * Loads movies for the current row, by tag when its type is Tag and by collection otherwise,
 * sorted by sortOrder ascending.
 */
package app.ui.categories

import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.grid.CategoryViewModel

suspend fun MoviesLoadCoroutine(viewModel: CategoryViewModel) {
    val currentRow = viewModel.currentRow
    val repository = viewModel.repository
    val rowId = currentRow.rowEntityId ?: 0L
    val response = if (currentRow.rowEntityType == RowType.Tag) {
        repository.fetchContentByTag(rowId, 37, 0, "sortOrder", "ASC")
    } else {
        repository.fetchContentByCollection(rowId, 37, 0, "sortOrder", "ASC")
    }
    // Only a successful response with data is posted, paired with ContentType.Movies.
    if (response.isSuccessFull() && response.data != null) {
        viewModel.rowContentData.setValue(ContentType.Movies to response.data)
    }
}
