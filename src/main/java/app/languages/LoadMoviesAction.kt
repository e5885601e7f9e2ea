/*
 * load fetches the current language row's movies and, only on a usable answer, publishes them on
 * mutableRowContent.
 */
package app.languages

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.languages.LanguagesViewModel

/**
 * A row with no entity id asks for collection id 0.
 */
class LoadMoviesAction(private val model: LanguagesViewModel) {
    suspend fun load() {
        // A language row is a collection; at most 37 movies are fetched, in sortOrder ascending.
        val moviesResult = model.repository.fetchContentByCollection(
            model.getCurrentRow().rowEntityId ?: 0L,
            37,
            0,
            "sortOrder",
            "ASC"
        )
        // Failed or empty results publish nothing, so the current row content stays.
        if (moviesResult.isSuccessFull() && moviesResult.data != null) {
            // Tagging the list with ContentType.Movies lets readers of mutableRowContent tell it
            // from a TV show list.
            model.mutableRowContent.value = Pair(ContentType.Movies, moviesResult.data)
        }
    }
}
