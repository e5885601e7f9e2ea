/*
 * load fetches the current language row's TV shows and publishes them only when the answer is
 * usable.
 */
package app.languages

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.languages.LanguagesViewModel

/**
 * A row with no entity id asks for language id 0.
 */
class LoadTvShowsAction(private val model: LanguagesViewModel) {
    suspend fun load() {
        // Takes offset then limit, as the other language requests of the repository.
        val tvShowsResult = model.repository.fetchTvShowsByLanguage(
            model.getCurrentRow().rowEntityId ?: 0L,
            0,
            37
        )
        // Failed or empty results publish nothing, so the current row content stays.
        if (tvShowsResult.isSuccessFull() && tvShowsResult.data != null) {
            // The ContentType.TvShows tag tells readers of mutableRowContent which kind of list
            // this is.
            model.mutableRowContent.value = Pair(ContentType.TvShows, tvShowsResult.data)
        }
    }
}
