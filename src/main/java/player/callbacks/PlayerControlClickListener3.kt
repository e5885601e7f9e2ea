/*
 * Handles clicks on the player's control buttons, picking the action by actionId: 0 opens the
 * settings window, 1 requests the next episode, 2 the seasons and episodes window, 3 the info
 * overlay, 4 the EPG overlay, and any other value the channels overlay. Every action except 1
 * first records which focusButton started it. Actions 0 and 2 hide the controls and make them
 * unfocusable, while 4 and the default only hide them behind the EPG blackout.
 */
package player.callbacks

import android.view.View
import app.tvui.ClickDispatcher
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.R
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.player.models.FocusButton
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.getJsonConfigValue

class PlayerControlClickListener3(
    val fragment: PlayerTvFragment,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                fragment.run {
                    focusButton = FocusButton.SETTINGS
                    // The title is added to controlsContext before both views are created from
                    // that context.
                    controlsContext.addData(
                        mapOf(
                            "title_text" to "Settings",
                        )
                    )
                    FastAdd.createFastAddView(
                        binding.settingsText,
                        controlsContext,
                        getString(R.string.settings_text_player_json),
                        getJsonConfigValue(activity, getString(R.string.settings_text_player_json))
                    )
                    FastAdd.createFastAddView(
                        binding.subtitlesText,
                        controlsContext,
                        getString(R.string.subtitles_text_player_json),
                        getJsonConfigValue(
                            activity,
                            getString(R.string.subtitles_text_player_json)
                        )
                    )

                    // All four focus directions point to the subtitles view itself, so D-pad moves
                    // keep focus on it while the settings window is shown.
                    binding.subtitlesText.apply {
                        setOnClickListener(
                            ClickDispatcher(
                                11,
                                fragment,
                                controlsContext
                            )
                        )
                        nextFocusUpId = R.id.subtitlesText
                        nextFocusDownId = R.id.subtitlesText
                        nextFocusLeftId = R.id.subtitlesText
                        nextFocusRightId = R.id.subtitlesText
                    }
                    binding.subtitlesText.requestFocus()
                    binding.settingsWindow.visibility = View.VISIBLE
                    setControlsVisible(false)
                    setControlsFocusable(false)
                }
            }
            1 -> {
                fragment.run {
                    // The stop is tracked for the episode still playing before the next one is
                    // requested.
                    trackPlayStop()
                    // The trigger is set before the request so the episode loaded by
                    // getEpisodeUrlWithAd is attributed to NEXT_EPISODE.
                    playbackStartTrigger = PlaybackStartTrigger.NEXT_EPISODE
                    playerViewModel.requestNextEpisode(this::getEpisodeUrlWithAd)
                }
            }
            2 -> {
                fragment.run {
                    focusButton = FocusButton.EPISODES
                    trackPlayerEvent(PlayerEventType.EPISODE_LIST)
                    val binding = binding

                    setControlsVisible(false)
                    setControlsFocusable(false)
                    binding.seasonsAndEpisodesWindow.visibility = View.VISIBLE

                    // The stored season and episode indices reopen the list at the current
                    // position.
                    playerViewModel.selectedSeasonIndex.let {
                        val selectedEpisodeIndex = playerViewModel.selectedEpisodeIndex

                        showEpisodesList(it, selectedEpisodeIndex)
                    }
                }
            }
            3 -> {
                fragment.run {
                    focusButton = FocusButton.INFO
                    // The episode comes from the view model rather than the fragment's
                    // selectedEpisode.
                    showInfoOverlay(playerViewModel.getSelectedEpisode())
                }
            }
            4 -> {
                fragment.run {
                    focusButton = FocusButton.EPG_OVERLAY
                    // The flag, the blackout and the programme update timer are set together as
                    // the EPG opens; unlike actions 0 and 2, controls stay focusable.
                    isEpgOpen = true
                    setControlsVisible(false)
                    binding.epgBlackout.visibility = View.VISIBLE
                    startUpdateProgramsTimer()
                    trackPlayerEvent(PlayerEventType.OPEN_CHANNEL_EPG)
                }
            }
            else -> {
                fragment.run {
                    focusButton = FocusButton.CHANNELS_OVERLAY
                    setControlsVisible(false)
                    binding.epgBlackout.visibility = View.VISIBLE
                    binding.channelsOverlay.visibility = View.VISIBLE
                    // The row is reset to an all-channels row with id 0 and an empty title before
                    // the tag channels are requested.
                    playerViewModel.updateRow(
                        PageRow(
                            id = 0,
                            title = "",
                            rowContentType = RowContentType.LiveChannel,
                            rowEntityType = RowType.AllChannels,
                        )
                    )
                    playerViewModel.getTagPlayerChannels()

                    trackPlayerEvent(PlayerEventType.OPEN_CHANNEL_LIST)
                }
            }
        }
    }
}
