/*
 * Dispatches home-screen events to the fragment by a mode code fixed at construction, casting the
 * untyped payload per mode; a wrong payload type throws ClassCastException. Modes cover playback,
 * creator details, favorites changes, a deferred movie start and building category rows. State is
 * shared with the fragment: savedRows caches loaded rows, scrollPosition counts rows created, and
 * pendingFlag links a movie play request to its later start in mode 4.
 */
package app.home.jobs

import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.home.HomeFragment
import kotlin.jvm.internal.Lambda

class HomeContentLambda(
    val fragment: HomeFragment,
    val content: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * TV shows start at once; movies set pendingFlag and request a nonce for the content id,
     * starting the player in its callback.
     */
    private fun play(contentModel: ContentModel) {
        DataHolder.currentScreen = "Banners"
        when (contentModel.type) {
            CarouselContentType.TvShow -> {
                fragment.startPlayer(ContentType.TvShows, contentModel)
            }
            else -> {
                fragment.pendingFlag = true
                fragment.generateNonceForRequest(contentModel.id) {
                    fragment.startPlayer(ContentType.Movies, contentModel)
                }
            }
        }
    }

    private fun addToFav(contentModel: ContentModel, amountChange: Boolean) {
        fragment.trackFavoritesEvent(contentModel, amountChange)
        fragment.viewModel.addToFavorites(contentModel.id, contentModel.type)
    }

    private fun removeFromFav(contentModel: ContentModel, amountChange: Boolean) {
        fragment.trackFavoritesEvent(contentModel, amountChange)
        fragment.viewModel.removeFromFavorites(contentModel.id, contentModel.type)
    }

    private fun showDetails(id: Long) {
        fragment.showCreatorDetails(id)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (content) {
            0 -> {
                play(p1 as ContentModel)
            }
            1 -> {
                // The id may arrive as any Number and is widened to Long.
                showDetails((p1 as Number).toLong())
            }
            2 -> {
                removeFromFav(p1 as ContentModel, false)
            }
            3 -> {
                addToFav(p1 as ContentModel, true)
            }
            4 -> {
                // Starts the movie only while a request is pending and then clears the flag, so a
                // second delivery does not start it again.
                if (fragment.pendingFlag) {
                    fragment.startPlayer(ContentType.Movies, p1 as ContentModel)
                    fragment.pendingFlag = false
                }
            }
            5 -> {
                // A null or empty list does nothing; otherwise the first load is requested, or
                // when rows are cached every cached row is redrawn at successive positions.
                if (!(p1 as List<*>?).isNullOrEmpty()) {
                    if (fragment.viewModel.savedRows.isEmpty()) {
                        fragment.viewModel.loadCategoryData()
                    } else {
                        fragment.initSignState()
                        for (row in fragment.viewModel.savedRows) {
                            fragment.createCategory(row, fragment.scrollPosition)
                            fragment.scrollPosition++
                        }
                    }
                }
            }
            else -> {
                // Each loaded row is cached, drawn at the next position and followed by a request
                // for more data; sign state is set up only before the first row, when
                // scrollPosition is 0. A null pair is ignored.
                val row = p1 as Pair<PageRow, List<ContentModel>>?
                if (row != null) {
                    if (fragment.scrollPosition == 0) {
                        fragment.initSignState()
                    }
                    fragment.viewModel.savedRows.add(row)
                    fragment.createCategory(row, fragment.scrollPosition)
                    fragment.scrollPosition++
                    fragment.viewModel.loadCategoryData()
                }
            }
        }
    }
}
