/*
 * Handles several favourites data streams with one callback type, chosen by dataType: 0 receives a
 * loaded row and builds it, 1 and 2 receive ids to open content or creator details, and any other
 * value receives a channel to play. The row path also chains loading, since each finished row
 * decides which content type to request next, so rows fill in one after another.
 */
package app.favourites

import android.view.View
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.favourites.FavoritesFragment

internal class FavoritesDataObserver(
    private val fragment: FavoritesFragment,
    private val dataType: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (dataType) {
            // A null pair is ignored; otherwise the row is built and the progress view is swapped
            // for the scroll view.
            0 -> {
                (data as Pair<ContentType, List<ContentModel>>?)?.let { (contentType, items) ->
                    fragment.createRow(contentType, items)
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.tvScrollView.visibility = View.VISIBLE

                    // The nav bar is shown once, when the first row is in place.
                    if (fragment.rowCount == 1) {
                        fragment.tvActivity?.showNavBar()
                    }

                    // Request the next category row depending on how many rows exist already.
                    fragment.viewModel.availableContent.value?.let { availableContent ->
                        if (fragment.binding.categoriesStack.childCount == 1) {
                            // After the first row, TV shows follow when both movies and TV shows
                            // exist, otherwise channels.
                            if (availableContent.movies && availableContent.tvShow) {
                                fragment.updateRow(ContentType.TvShows)
                                fragment.viewModel.getTvShows()
                            } else {
                                fragment.updateRow(ContentType.Channels)
                                fragment.viewModel.getChannels()
                            }
                        } else if (
                            fragment.binding.categoriesStack.childCount == 2 &&
                            availableContent.movies && availableContent.tvShow &&
                            availableContent.live
                        ) {
                            // With movies, TV shows and live all available, the third row is
                            // channels; once a third row exists no further row is requested.
                            fragment.updateRow(ContentType.Channels)
                            fragment.viewModel.getChannels()
                        }
                    }
                }
            }

            1 -> {
                // data must be a Number here; null or another type throws ClassCastException.
                val contentId = (data as Number).toLong()

                DataHolder.currentScreen = "Favorites"

                // The detail screen opens with the content type currently selected in the view
                // model.
                fragment.showContentDetails(contentId, fragment.viewModel.selectedContentType)
            }

            2 -> {
                val creatorId = (data as Number).toLong()

                fragment.showCreatorDetails(creatorId)
            }

            else -> {
                (data as ContentModel).let { content ->
                    DataHolder.currentScreen = "Favorites"
                    // Any other dataType treats data as a channel and starts the player as live
                    // content.
                    fragment.startPlayer(ContentType.Channels, content)
                }
            }
        }
    }
}
