/*
 * Fetches one episode's URL by content, season and episode id, plus the shared ad client params.
 * On success it is published to episodeUrlLiveData, with null data becoming an empty string; a
 * failure leaves it untouched.
 */
package player.callbacks

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.player.PlayerViewModel

class EpisodeUrlCoroutine(
    private val model: PlayerViewModel,
    private val contentId: Long,
    private val seasonId: Long,
    private val episodeId: Long,
) {
    suspend fun run() {
        val result = model
            .repository
            .getEpisodeUrl(contentId, seasonId, episodeId, DataHolder.adClientParams)
        if (result.isSuccessFull()) {
            model.episodeUrlLiveData.value = result.data ?: ""
        }
    }
}
