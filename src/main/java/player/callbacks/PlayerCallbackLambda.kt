/*
 * Dispatches player callbacks to the fragment by selector, casting the single argument to the type
 * that branch expects, so a wrong argument type fails with ClassCastException. The branches switch
 * channels, build live EPG titles, cache paged channels and fetch their programmes, change the
 * channel category, load episodes and pick a season and episode, navigate back and show overlays
 * or episode lists. Every branch except selector 1 returns Unit; selector 1 returns the live
 * title.
 */
package player.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import kotlinx.coroutines.launch
import org.json.JSONObject

class PlayerCallbackLambda(
    val fragment: PlayerTvFragment,
    val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (selector) {
            0 -> {
                val currentChannel = p as ContentModel
                // The stop is tracked and the player released while contentModel still holds the
                // previous channel; the new channel is stored only afterwards.
                fragment.trackPlayStop()
                fragment.playerViewModel.trackPlayStartEvent = true
                fragment.releasePlayer()
                // indexOfFirst gives -1 when the chosen channel is missing from allChannels.
                fragment.currentChannelIndex = fragment.playerViewModel.allChannels
                    .indexOfFirst { it.id == currentChannel.id }
                fragment.playerViewModel.contentModel = currentChannel
                fragment.bindChannelInfo()
                fragment.updateChannelAddRemoveButton(
                    fragment.binding.channelAddRemoveButton.visibility == View.VISIBLE
                )
                fragment.updateChannelControls()
                // The trigger is set before startPlayback so this start is attributed to the
                // channels list.
                fragment.playbackStartTrigger = PlaybackStartTrigger.CHANNELS_LIST
                fragment.startPlayback()
            }
            1 -> {
                val a = p as String
                // optJSONArray yields null for a missing key, and the safe call yields null when
                // currentProgram is null; getLiveTitle receives that null.
                val epgPrograms = fragment.currentProgram?.optJSONArray(a)

                return fragment.getLiveTitle(epgPrograms)
            }
            2 -> {
                val state = p as CombinedLoadStates
                // Acts only once the source refresh has finished. Items are copied and programmes
                // fetched only when the snapshot differs from the cached list and is not empty, so
                // repeated load states with the same items fetch nothing and an empty snapshot
                // keeps the old cache.
                if (state.source.refresh is LoadState.NotLoading) {
                    val snapshotItems = fragment.channelsAdapter?.snapshot()?.items

                    if (fragment.channelAdapterItems != snapshotItems) {
                        if (!snapshotItems.isNullOrEmpty()) {
                            fragment.channelAdapterItems.clear()
                            fragment.channelAdapterItems.addAll(snapshotItems)

                            val channelIds = snapshotItems
                                .map { (it.first as ContentModel).channelEpgId }

                            fragment.getAllChannelsProgrammes(channelIds)
                        }
                    }
                }
            }
            3 -> {
                val pageRowCategory = p as Category
                val categoryId = pageRowCategory.id
                val categoryName = pageRowCategory.title

                // The reset is launched without being awaited, so the row update below may run
                // before it finishes.
                fragment.lifecycleScope.launch { fragment.resetPagingData() }
                fragment.playbackSource = categoryName
                // A category id of -1 selects the all-channels row; any other id becomes a tag
                // row, and the id is reused as networkId.
                fragment.playerViewModel.updateRow(
                    PageRow(
                        categoryId = categoryId,
                        categoryName = categoryName,
                        rowContentType = RowContentType.LiveChannel,
                        rowType = if (categoryId == -1L) RowType.AllChannels else RowType.Tag,
                        networkId = categoryId,
                    )
                )
            }
            4 -> {
                // Stores the programme JSON, then titles the view from the EPG of the first
                // channel in allChannels; nothing is shown when the view is null or the list is
                // empty.
                fragment.currentProgram = p as JSONObject?
                fragment.channelTitleView?.let { view ->
                    fragment.playerViewModel.allChannels.let { channelList ->
                        if (channelList.isNotEmpty()) {
                            val channelId = channelList[0]
                            val epgPrograms = fragment.currentProgram?.optJSONArray(channelId.channelEpgId)

                            view.text = fragment.getLiveTitle(epgPrograms)
                        }
                    }
                }
            }
            5 -> {
                val url = p as String
                // The started flag is cleared before the new URL loads; episode info and controls
                // are refreshed after it.
                fragment.isPlaybackStarted = false
                fragment.loadEpisodeNew(url)
                fragment.loadEpisodeInfo()
                fragment.refreshEpisodeControls()
            }
            6, 9 -> {
                // Selector 6 treats the list as season-to-episodes pairs, selector 9 as channels.
                val seasonsList = p as List<Any?>
                if (selector == 6) {
                    val seasons: List<Season> = seasonsList.map { (it as Pair<*, *>).first as Season }
                    val episode = fragment.selectedEpisode
                    val seasonId: Long
                    val episodeId: Long

                    // Example: if the selected episode's seasonId matches the third season,
                    // seasonIndex is 2; with no episode or no match it is -1 and the fallback
                    // branch runs.
                    val seasonIndex = if (episode != null) seasons.indexOfFirst { it.id == episode.seasonId } else -1

                    if (episode != null && seasonIndex >= 0) {
                        // Only a season that is present in the loaded list is selected.
                        fragment.playerViewModel.selectedSeasonIndex = seasonIndex
                        val episodes = (seasonsList[fragment.playerViewModel.selectedSeasonIndex] as Pair<Season, List<Episode>>).second

                        // indexOf compares with equals and yields -1 when the episode is absent
                        // from that season's list.
                        fragment.playerViewModel.selectedEpisodeIndex = episodes.indexOf(fragment.selectedEpisode)

                        seasonId = episode.seasonId
                        episodeId = fragment.selectedEpisode?.id ?: 0
                    } else {
                        // With no selected episode, or when its season is not loaded, playback
                        // starts at the first episode of the first season; an empty list starts nothing.
                        if (seasonsList.isEmpty()) return Unit
                        val season = (seasonsList[0] as Pair<Season, List<Episode>>).first
                        seasonId = season.id
                        // The first season must hold at least one episode, since indexing an empty
                        // list throws.
                        episodeId = ((seasonsList[0] as Pair<Season, List<Episode>>).second)[0].id
                    }

                    // Both branches end here with the chosen season and episode ids.
                    fragment.getEpisodeUrlWithAd(seasonId, episodeId)
                } else {
                    // Records where the current content sits in the given channel list, -1 when
                    // absent.
                    fragment.currentChannelIndex = seasonsList.map { (it as ContentModel) }
                        .indexOfFirst { it.id == fragment.playerViewModel.contentModel.id }
                }
            }
            7 -> {
                val res = p as Boolean
                if (res) {
                    // Navigates back once, and a second time only when an episode is selected;
                    // return@ccode leaves the run block early.
                    run ccode@{
                        fragment.navigateBack()

                        if (fragment.selectedEpisode == null) {
                            return@ccode
                        }

                        fragment.navigateBack()
                    }
                }
            }
            // Unlike selector 5, this loads the URL without clearing isPlaybackStarted or
            // refreshing info and controls.
            8 -> fragment.loadEpisodeNew(p as String)
            10 -> {
                val episode = p as Episode
                fragment.showInfoOverlay(episode)
            }
            else -> {
                // Any other selector treats the argument as a season index and opens its episode
                // list at index 0.
                fragment.showEpisodesList((p as Number).toInt(), 0)
            }
        }
        return Unit
    }
}
