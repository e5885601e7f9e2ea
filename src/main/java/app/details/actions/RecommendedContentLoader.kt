/*
 * Fetches recommended content through the view model's repository and stores it in
 * recommendedContentSource, replacing any earlier list.
 */
package app.details.actions

import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal class RecommendedContentLoader(
    private val model: DetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val popular = model.repository.fetchRecommendedContent(36, 0)
        // A null data field is stored as an empty list rather than leaving the old value.
        model.recommendedContentSource.value = popular.data ?: emptyList()
    }
}
