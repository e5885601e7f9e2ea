/*
 * Suspends while the network client fetches player channels for the stored channel id and page
 * size.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class PlayerChannelsFetcher(
    val repository: MainRepositoryImpl,
    val channelId: Int,
    val pageSize: Int,
) {
    suspend operator fun invoke() = repository.networkClient.getPlayerChannels(channelId, pageSize)
}
