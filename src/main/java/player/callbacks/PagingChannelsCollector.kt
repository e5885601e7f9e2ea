/*
 * Collects the view model's pagingChannels flow. collectLatest cancels the handling of an older
 * value when a newer one arrives.
 */
package player.callbacks

import com.dradarex.android.ui.player.PlayerTvFragment
import kotlinx.coroutines.flow.collectLatest

class PagingChannelsCollector(
    private val fragment: PlayerTvFragment
) {
    suspend fun collect() {
        fragment.playerViewModel.pagingChannels.collectLatest(PagingDataSubmitLambda(fragment))
    }
}
