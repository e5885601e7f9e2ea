/*
 * Fetches full details for one content id with the shared ad client parameters, and publishes them
 * to the view model only when the result reports success.
 */
package app.home.jobs

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class ContentDetailsJob(
    private val viewModel: HomeViewModel,
    private val contentId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository2.fetchContentDetails(
            contentId,
            DataHolder.adClientParams
        )

        if (result.isSuccessFull()) viewModel.mutableContentDetails.value = result.data!!
    }
}
