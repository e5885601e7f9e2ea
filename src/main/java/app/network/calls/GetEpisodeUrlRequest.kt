package app.network.calls

import com.dradarex.android.data.network.NetworkClient

/**
 * All four values are fixed per instance; adClientParams goes out as the ad-client-params header.
 */
class GetEpisodeUrlRequest(
    private val client: NetworkClient,
    private val tvShowId: Long,
    private val seasonId: Long,
    private val episodeId: Long,
    private val adClientParams: String
) {
    suspend operator fun invoke() = client.restService!!.getEpisodeUrl(
        id = tvShowId,
        seasonId = seasonId,
        episodeId = episodeId,
        adClientParams = adClientParams
    )
}
