/*
 * invoke waits for the repository removal and then emits exactly one value on addedToFavorites, so
 * each run gives a single outcome to whoever follows that flow.
 */
package app.details.actions

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The removal counterpart of [AddToFavoritesCoroutine]: anything other than Movies goes to the TV
 * show endpoint; success emits false, failure null.
 */
internal class RemoveFavoriteAction(
    private val contentType: ContentType,
    private val model: DetailsViewModel,
    private val contentId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response =
            if (contentType == ContentType.Movies)
                model.repository.removeMovieFromFavorites(contentId)
            else
                model.repository.removeTvShowFromFavorites(contentId)

        // Only the response's success flag decides the outcome; any payload it carries is not
        // read.
        if (response.isSuccessFull())
            model.addedToFavorites.emit(false)
        else
            model.addedToFavorites.emit(null)
    }
}
