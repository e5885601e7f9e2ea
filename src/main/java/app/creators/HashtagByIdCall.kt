package app.creators

import com.dradarex.android.data.network.NetworkClient

/**
 * Only a page is passed here; page size is left to getHashtagById.
 */
suspend fun NetworkClient.HashtagByIdCall(id: Long, page:Int) = this.getHashtagById(
   id, page
)
