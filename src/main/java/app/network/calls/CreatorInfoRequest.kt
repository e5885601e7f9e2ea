/*
 * Binds a creator id to a client, so one suspend invoke calls getCreatorInfo with it.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class CreatorInfoRequest(
    private val client: NetworkClient,
    private val creatorId: Long
) {
    suspend operator fun invoke() =
        client.restService!!.getCreatorInfo(creatorId)
}
