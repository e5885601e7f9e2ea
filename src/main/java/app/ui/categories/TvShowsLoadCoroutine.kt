/*
 * Loads TV shows for the current row, by genre when its type is Tag and by language otherwise.
 */
package app.ui.categories

import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.grid.CategoryViewModel

suspend fun TvShowsLoadCoroutine(viewModel: CategoryViewModel) {
    val currentRow = viewModel.currentRow
    val repository = viewModel.repository
    val rowId = currentRow.rowEntityId ?: 0L
    val response = if (currentRow.rowEntityType == RowType.Tag) {
        // Here 0 precedes 37, the reverse of the channel and movie loaders.
        repository.fetchTvShowsByGenre(rowId, 0, 37)
    } else {
        repository.fetchTvShowsByLanguage(rowId, 0, 37)
    }
    if (response.isSuccessFull() && response.data != null) {
        viewModel.rowContentData.setValue(ContentType.TvShows to response.data)
    }
}
