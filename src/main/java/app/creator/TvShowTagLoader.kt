/*
 * Fetches tv shows for the tag at index from offset 0 and publishes them with the tag to
 * loadedTvShowRowData; null data publishes an empty list.
 */
package app.creator

import com.dradarex.android.ui.creator.CreatorViewModel

suspend fun loadTvShowTag(viewModel: CreatorViewModel, index: Int, creatorId: Long) {
    if (viewModel.tvShowTags.isEmpty()) return
    if (index >= viewModel.tvShowTags.size) return

    val tag = viewModel.tvShowTags[index]
    val res = viewModel.repository.fetchCreatorTvShowsByGenre(
        creatorId = creatorId,
        genreId = tag.id,
        offset = 0,
        limit = 37
    )
    val content = res.data ?: emptyList()
    viewModel.loadedTvShowRowData.value = Pair(tag, content)
}
