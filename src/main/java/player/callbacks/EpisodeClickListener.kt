/*
 * Sends a click on an episode view to the adapter for the episode given at construction.
 * CLICK_TYPE_EPISODE goes to onEpisodeClick, and any other clickType goes to
 * onEpisodeSecondaryClick.
 */
package player.callbacks

import android.view.View
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.ui.player.EpisodesAdapter

class EpisodeClickListener(
    private val adapter: EpisodesAdapter,
    private val episode: Episode,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            CLICK_TYPE_EPISODE -> adapter.onEpisodeClick(episode)
            else -> adapter.onEpisodeSecondaryClick(episode)
        }
    }

    companion object {
        const val CLICK_TYPE_EPISODE = 0
    }
}
