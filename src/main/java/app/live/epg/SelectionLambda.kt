/*
 * Callback whose behaviour is fixed by kind, with index and target set at construction. Kinds 0
 * and 1 test a card index against the selection, kind 2 plays an episode, and other kinds pass
 * index to a callback.
 */
package app.live.epg

import com.dradarex.android.domain.models.Episode
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import player.callbacks.PlayerContainerLambda

internal class SelectionLambda(
    private val index: Int,
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {

    /**
     * Takes the fragment before kind and reorders them for the primary constructor.
     */
    constructor(index: Int, fragment: BaseFragment<*>, kind: Int) : this(index, kind, fragment)

    private fun isSelectedCard(cardIndex: Int): Boolean = when (kind) {
        0 -> {
            val fragment = target as LiveFragment
            // Both must match: with selected row 2 and card 5, row 2 card 5 gives true and row 2
            // card 4 gives false.
            index == fragment.viewModel.selectedRowIndex &&
                    cardIndex == fragment.viewModel.selectedCardIndex
        }

        else -> {
            val fragment = target as LiveTvFragment
            index == fragment.viewModel.selectedRowIndex &&
                    cardIndex == fragment.viewModel.selectedCardIndex
        }
    }

    private fun resolve(p1: Any?): Any? = when (kind) {
        2 -> {
            val episode = p1 as Episode
            val fragment = target as PlayerTvFragment
            fragment.trackPlayStop()
            fragment.playbackStartTrigger = PlaybackStartTrigger.EPISODE_LIST
            fragment.playerViewModel.selectedSeasonIndex = index
            fragment.hideSeasonsWindow()
            fragment.playerViewModel.requestSelectedEpisode(episode, PlayerContainerLambda(fragment, 3))
            Unit
        }

        // Kind 2 is matched first, so this branch covers only kinds below 0 or above 2.
        !in 0..1 -> {
            // The cast throws for a non-Boolean argument, and its value is not used; only index
            // reaches the callback.
            p1 as Boolean
            val callback = target as (Int) -> Unit
            callback.invoke(index)
            Unit
        }

        else -> isSelectedCard((p1 as Number).toInt())
    }

    override fun invoke(p1: Any?): Any? = resolve(p1)
}
