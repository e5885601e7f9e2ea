/*
 * Stores fetched creator info in creatorInfoData only on success; a failure keeps the old value.
 */
package app.creator

import com.dradarex.android.ui.creator.CreatorViewModel

suspend fun loadCreatorInfo(viewModel: CreatorViewModel, creatorId: Long) {
    val result = viewModel.repository.fetchCreatorInfo(creatorId)
    if (result.isSuccessFull()) {
        viewModel.creatorInfoData.value = result.data
    }
}
