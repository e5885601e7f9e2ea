/*
 * Fetches a channel's URL with the shared ad client params. Only a successful result reaches
 * channelUrlLiveData, with null data becoming an empty string.
 */
package player.callbacks

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.player.PlayerViewModel

class ChannelUrlCoroutine(private val model: PlayerViewModel, private val channelId: Long) {
    suspend fun run() {
        val result = model
            .repository
            .getChannelUrl(channelId, DataHolder.adClientParams)
        if (result.isSuccessFull()) {
            model.channelUrlLiveData.value = result.data ?: ""
        }
    }
}
