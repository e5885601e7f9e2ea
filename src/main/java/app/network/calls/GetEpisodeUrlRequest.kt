package app.network.calls

import com.dradarex.android.data.network.NetworkClient

/**
 * All four values are fixed per instance; quality is passed as a free string, unchecked here.
 */
class GetEpisodeUrlRequest(
    private val client: NetworkClient,
    private val tvShowId: Long,
    private val seasonId: Long,
    private val episodeId: Long,
    private val quality: String
) {
    suspend operator fun invoke() = client.restService!!.getEpisodeUrl(
        id = tvShowId,
        seasonId = seasonId,
        episodeId = episodeId,
        adClientParams = quality
    )
}
