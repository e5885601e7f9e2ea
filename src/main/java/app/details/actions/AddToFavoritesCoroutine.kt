/*
 * Adds the title to favorites through the view model's repository and reports the outcome on its
 * addedToFavorites flow.
 */
package app.details.actions

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal class AddToFavoritesCoroutine(
    private val contentType: ContentType,
    private val model: DetailsViewModel,
    private val contentId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response =
            if (contentType == ContentType.Movies)
                model.repository.addMovieToFavorites(contentId)
            else
                model.repository.addTvShowToFavorites(contentId)

        // Failure emits null, not false.
        if (response.isSuccessFull())
            model.addedToFavorites.emit(true)
        else
            model.addedToFavorites.emit(null)
    }
}
