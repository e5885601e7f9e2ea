/*
 * Turns values from several player observers into PlayerFragment actions. Case 0 plays a chosen
 * episode, 1 shows one season's episodes, and 2 and 5 start playback from a loaded URL. Case 3
 * picks an episode to request from the loaded seasons, 4 navigates back when the value is true,
 * and any other id replaces the channel list. Each case casts its argument to the type it expects,
 * so a value of the wrong type throws.
 */
package player.callbacks

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.player.PlayerFragment
import com.dradarex.android.ui.player.models.PlaybackStartTrigger

// One observer class for several PlayerFragment callbacks; caseId selects which one runs.
class PlayerFragmentCallback(private val fragment: PlayerFragment, val caseId: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (caseId) {
            0 -> {
                val episode = it as Episode
                // The current playback is tracked as stopped before the new episode is requested,
                // and the trigger records that the start came from the episode list.
                fragment.trackPlayStop()
                fragment.playStartTrigger = PlaybackStartTrigger.EPISODE_LIST
                fragment.closeMobileDialog(fragment.binding.seasonsAndEpisodesDialog)
                fragment.setControlsVisible(true)
                fragment.startHideControllersTimer()
                // The time update timer is cancelled so it does not keep running while the new
                // episode loads.
                fragment.updatingTimeTimer?.cancel()
                fragment.viewModel.requestSelectedEpisode(
                    episode,
                    PlayerEventLambda(fragment, 0)
                )
            }
            1 -> {
                // The value is a season index, used both to scroll the season tabs and to fetch
                // that season's episodes; for example, 2 selects the third season.
                val index = (it as Number).toInt()
                fragment.binding.seasonsTabsList.scrollToPosition(index)
                fragment.updateEpisodes(index, fragment.viewModel.getEpisodesByIndex(index))
            }
            2 -> onUrlLoaded(it as String?)
            3 -> onSeasonsOrChannelsLoaded(it as List<Any?>)
            4 -> {
                val enabled = it as Boolean?
                if (enabled!!) {
                    fragment.navigateBack()
                }
            }
            5 -> onUrlLoaded(it as String?)
            else -> onSeasonsOrChannelsLoaded(it as List<Any?>)
        }
    }

    fun onUrlLoaded(url: String?) {
        when (caseId) {
            2 -> {
                fragment.isSeeking = false
                // After a rotation the existing player is resumed and the URL is ignored.
                // Otherwise playback starts from the URL, which must not be null, and playPause is
                // called with false.
                if (fragment.viewModel.isRotated) {
                    fragment.resumePlayer()
                } else {
                    fragment.startPlayback(url!!)
                    fragment.playPause(false)
                }
                fragment.showRatingReasons()
            }
            else -> fragment.startPlayback(url!!)
        }
    }

    fun onSeasonsOrChannelsLoaded(it: List<Any?>) {
        when (caseId) {
            3 -> {
                // After a rotation nothing is recomputed or requested.
                if (!fragment.viewModel.isRotated) {
                    val seasonsWithEpisodes = it as List<Pair<Season, List<Episode>>>
                    val seasonId: Long
                    val episodeId: Long
                    // When the selected episode's season is loaded, its position is stored on the
                    // view model. For example, seasons with ids 10 and 20 and a selected seasonId
                    // of 20 give selectedSeasonIndex 1. If the episode is not in that season's
                    // list, selectedEpisodeIndex becomes -1, but the request still uses the
                    // selected ids.
                    if (fragment.selectedEpisode != null &&
                        seasonsWithEpisodes.any { (season, _) -> season.id == fragment.selectedEpisode?.seasonId }
                    ) {
                        val seasons = seasonsWithEpisodes.map { (season, _) -> season }
                        val selectedSeason = seasons
                            .firstOrNull { season -> season.id == fragment.selectedEpisode?.seasonId }
                        fragment.viewModel.selectedSeasonIndex = seasons.indexOf(selectedSeason)
                        fragment.viewModel.selectedEpisodeIndex =
                            seasonsWithEpisodes[fragment.viewModel.selectedSeasonIndex].second.indexOf(
                                fragment.selectedEpisode
                            )
                        seasonId = fragment.selectedEpisode?.seasonId ?: 0
                        episodeId = fragment.selectedEpisode?.id ?: 0
                    } else {
                        // With no episode selected, or when its season is not loaded, play the
                        // first episode of the first season; an empty list starts nothing, and an
                        // empty season throws.
                        val firstSeason: Pair<Season, List<Episode>> = seasonsWithEpisodes.firstOrNull() ?: return
                        seasonId = firstSeason.first.id
                        episodeId = firstSeason.second[0].id
                    }
                    fragment.getEpisodeUrlWithAd(seasonId, episodeId)
                }
            }
            else -> {
                // Any case other than 3 replaces the fragment's channel list and stores the index
                // of the channel whose id matches the current content; it is -1 when none matches.
                fragment.channels.clear()
                fragment.channels.addAll(it as List<ContentModel>)

                val selected = it.firstOrNull { item -> item.id == fragment.viewModel.contentModel.id }
                fragment.selectedIndex = it.indexOf(selected)
            }
        }
    }
}
