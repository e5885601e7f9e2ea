/*
 * Forwards each value of the view model's addedToFavorites flow, including null, to the fragment's
 * favorite icon setter.
 */
package app.details.actions

import com.dradarex.android.ui.details.DetailsTvFragment
import kotlinx.coroutines.CoroutineScope

internal class FavoritesFlowCollector(
    private val fragment: DetailsTvFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.addedToFavorites.collect {
            fragment.setFavoriteIcon(it)
        }
    }
}
