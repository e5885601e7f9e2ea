/*
 * Requests a channel's URL at the given quality, passing channelId and quality through unchanged
 * and in that order.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun getChannelUrlCall(
    networkClient: NetworkClient,
    channelId: Long,
    quality: String
) = networkClient.restService!!.getChannelUrl(
    channelId,
    quality
)
