package app.ui.categories

import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.RowType
import com.dradarex.android.ui.grid.CategoryViewModel

suspend fun CategoryDetailsLoadCoroutine(viewModel: CategoryViewModel) {
    val currentRow = viewModel.currentRow
    val repository = viewModel.repository
    val rowId = currentRow.rowEntityId ?: 0L
    // Only HashTag, Tag (a genre is a tag) and Collection rows have details. Any other type
    // returns without posting to availableContentData.
    val response = when (currentRow.rowEntityType) {
        RowType.HashTag -> repository.fetchHashtagById(rowId, 1)
        RowType.Tag, RowType.Genre -> repository.fetchTagById(rowId, 1)
        RowType.Collection -> repository.fetchCollectionById(rowId, 1)
        else -> return
    }
    // A failed or empty response still posts, with null content types passed to
    // mapContentAvailability. Data of another type throws here.
    val category = response.data as Category?
    viewModel.availableContentData.setValue(viewModel.mapContentAvailability(category?.contentTypes))
}
