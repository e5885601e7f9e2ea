/*
 * Submits empty paging data to channelsAdapter, doing nothing when the adapter is null.
 */
package player.callbacks

import androidx.paging.PagingData
import com.dradarex.android.ui.player.PlayerTvFragment

suspend fun PlayerTvFragment.submitEmptyPagingData() {
    channelsAdapter?.submitData(PagingData.empty())
}
