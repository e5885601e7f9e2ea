/*
 * Clears the channels adapter by submitting empty paging data, and does nothing while the adapter
 * is null. submitData suspends, so this must run in a coroutine.
 */
package player.callbacks

import androidx.paging.PagingData
import com.dradarex.android.ui.player.PlayerTvFragment

class PagingResetCoroutine(
    private val fragment: PlayerTvFragment
) {
    suspend fun run() {
        fragment.channelsAdapter?.submitData(PagingData.empty())
    }
}
