package app.creators

import com.dradarex.android.data.network.NetworkClient

/**
 * The id and withContentTypes pass to getHashtagById as given.
 */
suspend fun NetworkClient.HashtagByIdCall(id: Long, withContentTypes: Int) = this.getHashtagById(
   id, withContentTypes
)
