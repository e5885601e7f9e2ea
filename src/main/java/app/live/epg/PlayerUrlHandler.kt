/*
 * Replaces the live player when a stream URL arrives: it releases the old player, builds and
 * prepares a new one that auto-plays the URL, then refreshes channel info and starts the
 * control-hide timer.
 */
package app.live.epg

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dradarex.android.ui.live.LiveFragment

class PlayerUrlHandler(private val fragment: LiveFragment): (String) -> Unit {
    override fun invoke(url: String) {
        // An empty URL is ignored and leaves the current player running.
        if (url.isNotEmpty()) {
            fragment.releasePlayer(fragment.viewModel.exoPlayer)

            fragment.viewModel.run {
                exoPlayer =
                    ExoPlayer.Builder(fragment.requireContext())
                        .build()
                        .also { player ->
                            player.addMediaItem(MediaItem.fromUri(url))
                            player.playWhenReady = true
                            fragment.configurePlayer(player)
                            // `prepare` comes after `configurePlayer`, so the configuration
                            // applies before loading starts.
                            player.prepare()
                        }
            }

            fragment.setChannelInfo()
            fragment.startHideControlsTimer()
        }
    }
}
