/*
 * Publishes the movie tag at the given index, as a Category paired with its content, to
 * loadedMovieRowData after a 50 ms pause; with no tags or too large an index nothing is published.
 */
package app.creator

import com.dradarex.android.data.models.Category
import com.dradarex.android.ui.creator.CreatorViewModel
import kotlinx.coroutines.delay

suspend fun loadCategoryTag(viewModel: CreatorViewModel, index: Int) {
    val categories = viewModel.movieTags.map { content ->
        Category(id = content.id, title = content.title)
    }

    if (categories.isEmpty()) return
    if (index >= categories.size) return

    val categoryToLoad = categories[index]
    val tags = viewModel.movieTags.firstOrNull { it.id == categoryToLoad.id }
    val content = tags?.content ?: emptyList()

    delay(50)
    viewModel.loadedMovieRowData.value = Pair(categoryToLoad, content)
}
