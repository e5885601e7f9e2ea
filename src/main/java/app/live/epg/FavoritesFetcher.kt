/*
 * Fetches favourite channels on every call, requesting 500 from offset 0, and keeps the current
 * list when the result is not successful.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveViewModel

internal class FavoritesFetcher(private val viewModel: LiveViewModel) {

    suspend fun fetch() {
        val result = viewModel.repository.fetchFavoriteChannels(500, 0)
        when {
            result.isSuccessFull() -> viewModel.myListChannelsMutable.value = result.data
        }
    }
}
