/*
 * Captures a channel ID and language so fetch() can request that channel's URL from the network
 * client.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class ChannelUrlFetcher(
    private val repository: MainRepositoryImpl,
    private val channelId: Long,
    private val language: String
) {
    suspend fun fetch() = repository.networkClient.getChannelUrl(channelId, language)
}
