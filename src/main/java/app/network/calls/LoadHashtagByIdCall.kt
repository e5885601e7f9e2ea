/*
 * Loads a hashtag by id, passing the id and count straight through to the REST service.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun loadHashtagByIdCall(
    networkClient: NetworkClient,
    hashtagId: Long,
    count: Int
) = networkClient.restService!!.loadHashtagById(hashtagId, count)
