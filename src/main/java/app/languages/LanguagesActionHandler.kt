/*
 * Handles fragment callbacks as a one-argument function whose behavior is fixed by kind. The kind
 * 0 branch builds a row from a loaded (type, items) pair, reveals the scroll view and then
 * requests the next row, so rows load one after another rather than all at once. Kinds 1 and 2
 * route an id to onContentSelected, and any other kind starts channel playback.
 * DataHolder.currentScreen is set to the page path before content details or playback are opened.
 */
package app.languages

import android.view.View
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.languages.LanguagesFragment

// kind 0: row content loaded, 1: open content details, 2: open creator details, other: play a channel
class LanguagesActionHandler(
    private val fragment: LanguagesFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null argument ends handling before any row is built.
                val pair = p1 as Pair<*, *>? ?: return
                fragment.createRow(
                    pair.first as ContentType,
                    pair.second as List<ContentModel>
                )
                fragment.binding.progressView.visibility = View.GONE
                fragment.binding.tvScrollView.visibility = View.VISIBLE

                // The nav bar is shown once, when the first row has been created.
                if (fragment.createdRowCount == 1) {
                    fragment.tvActivity?.showNavBar()
                }

                // Without availability data no further rows are requested.
                val ac = fragment.viewModel.availableContent.value as AvailableContent? ?: return
                // The number of tabs in categoriesStack picks the next request; with movies, TV
                // shows and live all available, one tab leads to TV shows, two tabs lead to
                // channels, and three tabs stop the chain.
                when (fragment.binding.categoriesStack.childCount) {
                    1 -> {
                        if (ac.movies && ac.tvShow) {
                            fragment.updateRow(ContentType.TvShows)
                            fragment.viewModel.getTvShows()
                        } else {
                            fragment.updateRow(ContentType.Channels)
                            fragment.viewModel.getChannels()
                        }
                    }
                    2 -> {
                        if (ac.movies && ac.tvShow && ac.live) {
                            fragment.updateRow(ContentType.Channels)
                            fragment.viewModel.getChannels()
                        }
                    }
                }
            }
            // The argument must be a non-null Number for the selection kinds.
            1, 2 -> onContentSelected((p1 as Number).toLong())
            else -> {
                val model = p1 as ContentModel
                DataHolder.currentScreen = fragment.getPagePath()
                fragment.startPlayer(ContentType.Channels, model)
            }
        }
    }

    /**
     * Kind 1 opens content details using the content type chosen by the tab listener; every other
     * kind opens creator details.
     */
    fun onContentSelected(id: Long) {
        when (kind) {
            1 -> {
                DataHolder.currentScreen = fragment.getPagePath()
                fragment.showContentDetails(id, fragment.viewModel.selectedContentType)
            }
            else -> {
                fragment.showCreatorDetails(id)
            }
        }
    }
}
