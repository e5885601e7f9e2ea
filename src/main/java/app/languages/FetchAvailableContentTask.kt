/*
 * Loads the current row's collection from the repository and publishes which content kinds it
 * offers (movies, TV shows, live) as an AvailableContent value on the view model.
 */
package app.languages

import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.ui.languages.LanguagesViewModel

class FetchAvailableContentTask(private val model: LanguagesViewModel) {
    suspend fun fetch() {
        // A missing row id falls back to 0L, and a null result or missing contentTypes sets every
        // flag to false.
        val collection = (model.repository.fetchCollectionById(
            model.getCurrentRow().rowEntityId ?: 0L,
            1
        ).data as Category?)

        val movies = collection?.contentTypes?.movies ?: false
        val tvShow = collection?.contentTypes?.tvShow ?: false
        val live = collection?.contentTypes?.live ?: false

        model.mutableAvailableContent.value = AvailableContent(movies, tvShow, live)
    }
}
