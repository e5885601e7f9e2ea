/*
 * Loads player channels with the fixed arguments 1000 and 0. On success it replaces
 * channelsLiveData, with null data becoming an empty list.
 */
package player.callbacks

import com.dradarex.android.ui.player.PlayerViewModel

class PlayerChannelsCoroutine(private val model: PlayerViewModel) {
    suspend fun run() {
        val result = model
            .repository
            .fetchPlayerChannels(1000, 0)
        if (result.isSuccessFull()) {
            model.channelsLiveData.value = result.data ?: emptyList()
        }
    }
}
