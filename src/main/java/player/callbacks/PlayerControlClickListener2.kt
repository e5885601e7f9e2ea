/*
 * Handles clicks on the TV player's controls, with the action chosen by the variant. Variant 0
 * toggles play and pause, 1 toggles the current channel's favourite status, and any other value
 * toggles subtitles. Each action changes view-model state, then acts on the player or repository,
 * refreshes the visible control, and sends a tracking or analytics event.
 */
package player.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentPlayerTvBinding
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import kotlinx.coroutines.launch

class PlayerControlClickListener2(
    private val fragment: PlayerTvFragment,
    private val binding: FragmentPlayerTvBinding,
    private val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                // The mode is flipped first, so every branch below reads the new state.
                fragment.playerViewModel.isPlayingMode = !fragment.playerViewModel.isPlayingMode
                // Channels show no play or pause icon flash. For other content, the icon for the
                // new mode fades out and the other icon is hidden.
                if (fragment.contentType != ContentType.Channels) {
                    val view = if (fragment.playerViewModel.isPlayingMode) {
                        binding.pauseIcon.visibility = View.GONE
                        binding.playIcon
                    } else {
                        binding.playIcon.visibility = View.GONE
                        binding.pauseIcon
                    }
                    fragment.lifecycleScope.launch { view.fadeOut() }
                }
                val player = fragment.playerViewModel.exoPlayer
                when (fragment.playerViewModel.isPlayingMode) {
                    true -> {
                        // The PLAY_BUTTON trigger is set before trackPlayStart is called. On
                        // pause, the stop is tracked before pause() is called.
                        player?.play()
                        fragment.playbackStartTrigger = PlaybackStartTrigger.PLAY_BUTTON
                        fragment.trackPlayStart()
                    }
                    else -> {
                        fragment.trackPlayStop()
                        player?.pause()
                    }
                }
                // Any press keeps the controls on screen by restarting the hide timer.
                fragment.restartHideControllersTimer()
            }
            1 -> {
                val content = fragment.playerViewModel.contentModel
                // The repository call and the analytics event follow the state from before the
                // toggle. The creator id falls back to an empty string when no creator is set.
                if (content.isFavorite) {
                    fragment.playerViewModel.removeChannelFromFavorites(content.id)
                    STPAnalytixUVO.sendFavoritesRemoveEvent(
                        content.id.toString(),
                        "live",
                        content.title,
                        (content.creator?.id ?: "").toString()
                    )
                } else {
                    fragment.playerViewModel.addChannelToFavorites(content.id)
                    STPAnalytixUVO.sendFavoritesAddEvent(
                        content.id.toString(),
                        "live",
                        content.title,
                        (content.creator?.id ?: "").toString()
                    )
                }
                // The new flag is written to the matching entry in the channel list and to the
                // current content model so both agree. The button icon is refreshed only after
                // both are updated.
                val updatedFavorite = !content.isFavorite
                fragment.playerViewModel.getAllChannels().find { it.id == content.id }?.isFavorite = updatedFavorite
                content.isFavorite = updatedFavorite
                binding.channelAddRemoveButton.setBackgroundResource(fragment.getAddRemoveIcon())
            }
            else -> {
                // The branch reads the old subtitle state: if subtitles are on, an empty string is
                // passed and the off icon is shown. If they are off, the selected language code is
                // applied. The flag is flipped only afterwards, e.g. on gives the off icon and the
                // flag becomes false.
                val backgroundResource = when {
                    fragment.playerViewModel.isSubtitlesOn -> {
                        fragment.setSubtitleLanguage("")
                        R.drawable.subtitles_off_focused_btn
                    }
                    else -> {
                        fragment.setSubtitleLanguage(fragment.selectedSubtitleLanguage.code)
                        R.drawable.subtitles_on_focused_btn
                    }
                }
                binding.channelSubtitlesButton.setBackgroundResource(backgroundResource)
                fragment.playerViewModel.isSubtitlesOn = !fragment.playerViewModel.isSubtitlesOn
                fragment.trackPlayerEvent(PlayerEventType.SUBTITLE_CHANGE)
            }
        }
    }
}
