/*
 * Asks the network client for an episode URL. The episode is identified by show, season and
 * episode ids plus a language string, all bound at construction.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class EpisodeUrlCall(
    private val repository: MainRepositoryImpl,
    private val showId: Long,
    private val seasonId: Long,
    private val episodeId: Long,
    private val language: String
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.getEpisodeUrl(
            showId,
            seasonId,
            episodeId,
            language
        )
    }
}
