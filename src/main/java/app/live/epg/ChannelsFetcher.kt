/*
 * Loads all channels into the view model at most once, requesting 500 from offset 0; a non-empty
 * cached list skips the request, and only a successful result replaces it.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveViewModel

internal class ChannelsFetcher(private val viewModel: LiveViewModel) {

    suspend fun fetch() {
        val existing = viewModel.allChannels.value
        when {
            !existing.isNullOrEmpty() -> return
            else -> {
                val result = viewModel.repository.fetchChannels(500, 0)
                when {
                    result.isSuccessFull() -> viewModel.allChannelsMutable.value = result.data
                }
            }
        }
    }
}
