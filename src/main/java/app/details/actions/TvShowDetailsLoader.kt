/*
 * Fetches a TV show's details and, only when the request succeeds, stores them in
 * contentDetailsSource, the same source ContentDetailsLoader fills; a failure leaves the prior
 * value.
 */
package app.details.actions

import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal class TvShowDetailsLoader(
    private val model: DetailsViewModel,
    private val showId: Long
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.repository.fetchTvShowDetails(showId).apply {
            if (isSuccessFull()) {
                model.contentDetailsSource.value = data!!
            }
        }
    }
}
