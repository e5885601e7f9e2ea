/*
 * Handles every button on the channel EPG player screen, with the constructor's action code
 * choosing what a click does. Each click reads and writes shared state on EpgFragment: its view
 * model's current channel, the channels list with channelIndex, isFavorite, and initialPosition
 * for mute. Channel switching changes the index, the view model's channel and the title, then
 * scrolls the channel list and records the playback trigger. Favorites and mute flip a flag on
 * each click and swap the button drawable to match.
 */
package app.epg

import android.view.View
import app.common.ChannelScrollRunnable
import com.tordanor.fastadd.FastAdd
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.PlayerOpenFrom
import com.dradarex.android.ui.player.epg.EpgFragment
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.movieToJsonObject

/**
 * One instance is bound per button, and its action code is fixed for its lifetime; 0 to 5 are
 * handled explicitly and any other value falls to mute.
 */
class EpgControlClickListener(private val fragment: EpgFragment, private val action: Int) : Object(), View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // open the current channel in the full screen player
            0 -> {
                // With no current channel the click does nothing, and no event is tracked.
                val channel = fragment.viewModel.channel
                if (channel != null) {
                    fragment.trackPlayerEvent(PlayerEventType.FULL_SCREEN)
                    fragment.viewModel.isFullPlayerOpened = true
                    // The fragment's current ExoPlayer is released before startPlayer, so the old
                    // instance is freed before the full-screen one is created.
                    fragment.releasePlayer(fragment.viewModel.exoPlayer)
                    fragment.startPlayer(
                        ContentType.Channels,
                        channel,
                        true,
                        playerOpenFrom = PlayerOpenFrom.ChannelEpg
                    )
                }
            }
            // toggle the current channel's favorite state
            1 -> {
                // The branch follows the flag's value before the flip below, so a favorite channel
                // is removed and any other is added.
                if (fragment.isFavorite) {
                    fragment.viewModel.channel?.let {
                        fragment.playerViewModel.removeChannelFromFavorites(it.id)
                        // A missing creator or creator id is sent as an empty string, and "live"
                        // is the fixed content label for channels.
                        STPAnalytixUVO.sendFavoritesRemoveEvent(
                            it.id.toString(), "live", it.title, (it.creator?.id ?: "").toString()
                        )
                    }
                } else {
                    fragment.viewModel.channel?.let {
                        fragment.playerViewModel.addChannelToFavorites(it.id)
                        STPAnalytixUVO.sendFavoritesAddEvent(
                            it.id.toString(), "live", it.title, (it.creator?.id ?: "").toString()
                        )
                    }
                }

                // This flip runs even when the view model holds no channel, because only the calls
                // above sit inside the let.
                fragment.isFavorite = !fragment.isFavorite

                // Keeps the cached entry in channels in step with the flag; if no entry has the
                // current id, nothing in the list changes.
                fragment.channels.find { it.id == fragment.viewModel.channel?.id }?.isFavorite =
                    fragment.isFavorite
                fragment.binding.addChannelButton.setBackgroundResource(
                    if (fragment.isFavorite) R.drawable.added_channel_btn
                    else R.drawable.removed_channel_btn
                )
            }
            // previous channel, wrapping to the last one
            2 -> {
                if (fragment.channels.isNotEmpty()) {
                    // Example: at channelIndex 0 with 5 channels, newPosition is -1, so both the
                    // index and newPosition become 4 and the scroll target matches the selected
                    // channel.
                    var newPosition = fragment.channelIndex - 1
                    val channels = fragment.channels
                    fragment.channelIndex = if (newPosition < 0) {
                        newPosition = channels.size - 1
                        channels.size - 1
                    } else {
                        newPosition
                    }
                    fragment.viewModel.channel = channels[fragment.channelIndex]
                    fragment.updateChannelTitle()
                    // The favorite button is refreshed only for signed-in users.
                    if (fragment.playerViewModel.isUserSignedIn()) fragment.updateFavoriteButton()
                    // The jump moves the list at once; the posted ChannelScrollRunnable runs later
                    // on the view's message queue, after this click has been handled.
                    fragment.binding.channelsList.scrollToPosition(newPosition)
                    fragment.binding.channelsList.post(
                        ChannelScrollRunnable(
                            newPosition,
                            5,
                            fragment
                        )
                    )
                    // The trigger is set last and records why the next playback start happens.
                    fragment.playStartTrigger = PlaybackStartTrigger.PREVIOUS_CHANNEL
                }
            }
            // next channel, wrapping to the first one
            3 -> {
                if (fragment.channels.isNotEmpty()) {
                    // Example: at channelIndex 4 with 5 channels, 5 is not below 5, so the index
                    // wraps to 0.
                    val newPosition: Int =
                        if (fragment.channelIndex + 1 < fragment.channels.size) {
                            fragment.channelIndex + 1
                        } else {
                            0
                        }
                    fragment.channelIndex = newPosition
                    fragment.viewModel.channel = fragment.channels[newPosition]
                    fragment.updateChannelTitle()
                    if (fragment.playerViewModel.isUserSignedIn()) fragment.updateFavoriteButton()
                    fragment.binding.channelsList.scrollToPosition(newPosition)
                    fragment.binding.channelsList.post(
                        ChannelScrollRunnable(
                            newPosition,
                            5,
                            fragment
                        )
                    )
                    fragment.playStartTrigger = PlaybackStartTrigger.NEXT_CHANNEL
                }
            }
            // show the channel details screen
            4 -> {
                fragment.viewModel.channel?.let {
                    val jsonString =
                        """
{
  "id": "0000011",
  "actions": [
    {
      "aT": "call",
      "p0": "newScreen",
      "p1": "channel_info.json",
      "p2": [
        {
          "id": "close",
          "actions": [
            {
              "aT": "call",
              "p0": "popBS"
            }
          ]
        }
      ],
      "p3": [
        {
          "aT": "call",
          "p0": "fillAllSize"
        },
        {
          "aT": "call",
          "p0": "showCloseBtn"
        },
        {
          "aT": "call",
          "p0": "showScrollGrad"
        }
      ],
      "p4": [
              {
          "k": "crew_visibility",
          "aT": "call",
          "p0": "getVis",
          "p1": {
            "aT": "call",
            "p0": "curObj",
            "p2": "b:is_crew_visible",
            "p3": "bool"
          }
        },
        {
          "k": "cast_visibility",
          "aT": "call",
          "p0": "getVis",
          "p1": {
            "aT": "call",
            "p0": "curObj",
            "p2": "b:is_cast_visible",
            "p3": "bool"
          }
        },
        {
          "k": "creator_visibility",
          "aT": "call",
          "p0": "getVis",
          "p1": {
            "aT": "call",
            "p0": "curObj",
            "p2": "b:is_creator_visible",
            "p3": "bool"
          }
        },
        {
          "k": "title",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:title",
          "p3": "str"
        },
        {
          "k": "age_rating",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:ageRating",
          "p3": "str"
        },
        {
          "k": "description",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:description",
          "p3": "str"
        },
        {
          "k": "crew",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:directors",
          "p3": "str"
        },
        {
          "k": "cast",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:stars",
          "p3": "str"
        },
        {
          "k": "creator_name",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:crName",
          "p3": "str"
        }
      ]
    }
  ]
}
"""

                    // The screen is parsed under the same id that handleActions runs below, and
                    // FastAdd.currentObj is set to the channel's JSON form between the two calls.
                    fragment.parseScreenStr("0000011", "channel_details_screen", jsonString)
                    FastAdd.currentObj = movieToJsonObject(it)
                    fragment.baseActivity?.handleActions("0000011")
                }
            }
            // toggle the player controls
            5 -> {
                // The volume button's visibility stands for whether the controls are shown, so the
                // call asks for the opposite state.
                with(fragment.binding.volumeButton) {
                    fragment.setControlsVisible(visibility != View.VISIBLE)
                    // Visibility is read again after the toggle, so the hide timer starts only
                    // when the button is visible at that point.
                    if (visibility == View.VISIBLE) fragment.startHideControllersTimer()
                }
            }
            // mute / unmute, remembering the volume before muting
            else -> {
                // Example: at volume 7 a click stores 7 in initialPosition and sets 0; the next
                // click finds 0 and restores 7. If the volume reached 0 some other way, whatever
                // initialPosition holds is restored.
                val currentVolume = fragment.volumeChangeReceiver.getCurrentVolume()
                if (currentVolume > 0) {
                    fragment.initialPosition = currentVolume
                    fragment.volumeChangeReceiver.setVolume(0)
                    fragment.binding.volumeButton.setBackgroundResource(R.drawable.volume_off_btn)
                    fragment.trackPlayerEvent(PlayerEventType.MUTE)
                } else {
                    fragment.volumeChangeReceiver.setVolume(fragment.initialPosition)
                    fragment.binding.volumeButton.setBackgroundResource(R.drawable.volume_on_btn)
                    fragment.trackPlayerEvent(PlayerEventType.UN_MUTE)
                }
            }
        }
    }
}
