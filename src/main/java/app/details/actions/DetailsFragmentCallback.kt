package app.details.actions

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.details.DetailsFragment

/**
 * mode=0: play the selected episode, mode=1: season tab click, mode=2: show movie details,
 * mode=3: show creator details, mode=4: build the seasons tabs, other modes: show the episodes list
 */
class DetailsFragmentCallback(
    val fragment: DetailsFragment,
    val mode: Int,
) : Function1<Any?, Unit> {

    /** Shows the content details for mode=2, the creator details otherwise. */
    fun showDetails(id: Long) {
        when (mode) {
            2 -> {
                // The screen name is set before showContentDetails, so it is already in place when
                // the details open.
                DataHolder.currentScreen = "Recommended"
                fragment.showContentDetails(id, fragment.contentType)
            }
            else -> fragment.showCreatorDetails(id)
        }
    }

    /** Builds the seasons tabs for mode=4, the episodes list otherwise. */
    @Suppress("UNCHECKED_CAST")
    fun onListLoaded(result: List<*>?) {
        // A null result does nothing, while an empty list still reaches the fragment.
        result?.let {
            when (mode) {
                4 -> fragment.createSeasonsTabs(it as List<Season>)
                else -> {
                    fragment.createEpisodesList(it as List<Episode>)
                    // The progress view is hidden only after the episodes list is built, not after
                    // the tabs.
                    fragment.hideProgressView()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 must be an Episode; any other type throws ClassCastException.
                val episode = p1 as Episode
                val content: ContentModel? = fragment.viewModel.contentDetails.value
                // Until the content details are loaded, an episode click is ignored.
                content?.let {
                    fragment.startPlayer(fragment.contentType, it, episode = episode)
                }
            }
            1 -> {
                // Any Number is accepted, and fractional values are truncated.
                val index = (p1 as Number).toInt()
                fragment.viewModel.selectedSeasonIndex = index
                fragment.requireBinding().seasonsTabsList.scrollToPosition(index)
                // The selection is stored and the tab scrolled into view before the episodes for
                // that season are fetched.
                fragment.viewModel.fetchEpisodes(fragment.contentId, index)
            }
            2 -> showDetails((p1 as Number).toLong())
            3 -> showDetails((p1 as Number).toLong())
            4 -> onListLoaded(p1 as List<*>?)
            else -> onListLoaded(p1 as List<*>?)
        }
    }
}
