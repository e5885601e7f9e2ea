package player.callbacks

import androidx.paging.PagingData
import com.dradarex.android.ui.player.PlayerTvFragment

/**
 * Forwards paging data to the channel adapter. If there is no adapter, the data is dropped.
 */
class PagingDataSubmitLambda(private val fragment: PlayerTvFragment) {
    suspend operator fun invoke(pagingData: PagingData<Any>) {
        fragment.channelsAdapter?.submitData(pagingData)
    }
}
