/*
 * Fetches details for one title with the shared ad client parameters and publishes them into the
 * view model's contentDetailsSource.
 */
package app.details.actions

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.details.DetailsViewModel
import kotlinx.coroutines.CoroutineScope

internal class ContentDetailsLoader(
    private val model: DetailsViewModel,
    private val contentId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response =
            model.repository.fetchContentDetails(contentId, DataHolder.adClientParams)
        // On failure the source keeps its previous value.
        if (response.isSuccessFull()) model.contentDetailsSource.value = response.data!!
    }
}
