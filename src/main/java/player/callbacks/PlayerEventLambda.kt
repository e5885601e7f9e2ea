/*
 * Two-argument player event callback over untyped arguments. Mode 1 treats them as an id string
 * and a view, and reacts only to play_pause_click. Every other mode treats them as numbers and
 * forwards them as position and duration to getEpisodeUrlWithAd.
 */
package player.callbacks

import android.view.View
import com.dradarex.android.ui.player.PlayerFragment

class PlayerEventLambda(
    private val fragment: PlayerFragment,
    private val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            1 -> {
                val id = first as String
                val view = second as View

                if (id == "play_pause_click") {
                    fragment.hideTabletSettings()
                    // Tablet settings are hidden first. The playing flag is flipped before
                    // playPause runs, so playPause sees the new state.
                    fragment.viewModel.isPlayingMode = !fragment.viewModel.isPlayingMode
                    fragment.playPause(trackEvent = true)
                }
            }

            else -> {
                loadEpisodeUrlWithAd((first as Number).toLong(), (second as Number).toLong())
            }
        }
    }

    private fun loadEpisodeUrlWithAd(currentPosition: Long, duration: Long) {
        fragment.getEpisodeUrlWithAd(currentPosition, duration)
    }
}
