/*
 * Passes view-model results to CreatorTvFragment; variant selects the event kind: 0 creator, 1
 * availability, 2 content-type change, 3 movie row, and any other value Tv show row. Row events
 * add each row to the view model's saved list, draw it at rowIndex, move rowIndex forward and
 * request the next row. This means rows arrive one at a time, each request triggered by the row
 * before it. A content-type change clears the drawn rows and then either starts that chain or
 * redraws the saved rows.
 */
package app.creator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.creator.CreatorTvFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreatorTvCallbackLambda(
    private val creatorTvFragment: CreatorTvFragment,
    private val variant: Int,
) : Function1<Any?, Unit> {

    /**
     * The cast must match the variant, and a null event is passed on to the handler unchanged.
     */
    override fun invoke(event: Any?) {
        when (variant) {
            0 -> handleCreatorEvent(event as Creator?)
            1 -> handleCategoryEvent(event as Pair<Boolean, AvailableContent>?)
            2 -> handleContentTypeEvent(event as ContentType?)
            3 -> handleMovieEvent(event as Pair<Category, List<ContentModel>>?)
            else -> handleTvShowEvent(event as Pair<Category, List<ContentModel>>?)
        }
    }

    private fun handleCreatorEvent(creator: Creator?) {
        if (creator != null) {
            creatorTvFragment.loadCreatorInfo(creator)
            creatorTvFragment.viewModel.getContentAvailability(
                creatorTvFragment.creatorId,
                true,
            )
        }
    }

    private fun handleCategoryEvent(pair: Pair<Boolean, AvailableContent>?) {
        if (pair != null) {
            creatorTvFragment.sendPageOpenEvent()
            val loadContent = pair.first
            val availableContent = pair.second
            // Tabs appear only when both kinds exist. With exactly one kind the tabs are hidden,
            // and with none the progress view is hidden as well.
            if (availableContent.movies && availableContent.tvShow) {
                creatorTvFragment.showTabs(loadContent)
            } else {
                creatorTvFragment.hideTabs(loadContent)
                if (!availableContent.movies && !availableContent.tvShow) {
                    creatorTvFragment.binding.progressView.visibility = View.GONE
                }
            }

            // For example, with movies true, tvShow false and loadContent true, hideTabs(true)
            // runs and then loadCards(false).
            if (loadContent) {
                creatorTvFragment.loadCards(availableContent.movies && availableContent.tvShow)
                if (creatorTvFragment.expandedMode == true) {
                    creatorTvFragment.changeMode(0L, true, true)
                }
            }
        }
    }

    private fun handleContentTypeEvent(contentType: ContentType?) {
        // Existing category views are removed first, so rows of the previous type do not stay
        // above the new ones.
        creatorTvFragment.binding.categoriesStack.removeAllViews()
        // Any type other than Movies reads the Tv show cache.
        val cachedMovieRows = if (contentType == ContentType.Movies) {
            creatorTvFragment.viewModel.savedMovieRows
        } else {
            creatorTvFragment.viewModel.savedTvShowRows
        }

        // If the cache is empty, the load chain starts at the current rowIndex and each row comes
        // back through variant 3 or 4. Otherwise the saved rows are redrawn without being
        // requested again.
        if (cachedMovieRows.isEmpty()) {
            if (contentType == ContentType.Movies) {
                creatorTvFragment.viewModel.loadMovieRowItems(creatorTvFragment.rowIndex)
            } else {
                creatorTvFragment.viewModel.loadTvShowRowItems(
                    creatorTvFragment.rowIndex,
                    creatorTvFragment.creatorId,
                )
            }
        } else {
            // Rebuilds the cached rows, pausing between rows while the first load is in progress.
            creatorTvFragment.lifecycleScope.launch {
                for (pair in cachedMovieRows) {
                    creatorTvFragment.createCategory(
                        contentType!!,
                        pair,
                        creatorTvFragment.rowIndex,
                    )
                    // Each cached row gets the next position. For example, three rows starting
                    // from rowIndex 0 are drawn at 0, 1 and 2, and rowIndex ends at 3.
                    creatorTvFragment.rowIndex = creatorTvFragment.rowIndex + 1
                    if (creatorTvFragment.firstLoad) {
                        delay(50L)
                    }
                }

                // Unlike the availability path, changeMode is called here with false as its last
                // argument.
                if (creatorTvFragment.expandedMode == true) {
                    creatorTvFragment.changeMode(0L, true, false)
                }
            }
        }
    }

    private fun handleMovieEvent(pair: Pair<Category, List<ContentModel>>?) {
        if (pair != null &&
            creatorTvFragment.viewModel.selectedContentType === ContentType.Movies
        ) {
            // The row is saved before it is drawn, so a later switch back to Movies can rebuild it
            // from savedMovieRows. A row that arrives while another type is selected is dropped,
            // and the chain for that type stops there.
            creatorTvFragment.viewModel.savedMovieRows.add(pair)
            creatorTvFragment.createCategory(
                ContentType.Movies,
                pair,
                creatorTvFragment.rowIndex,
            )
            creatorTvFragment.rowIndex = creatorTvFragment.rowIndex + 1
            // The next request uses the rowIndex just advanced, which keeps loading in sequence,
            // one row per response.
            creatorTvFragment.viewModel.loadMovieRowItems(
                creatorTvFragment.rowIndex,
            )
        }
    }

    private fun handleTvShowEvent(pair: Pair<Category, List<ContentModel>>?) {
        if (pair != null &&
            creatorTvFragment.viewModel.selectedContentType === ContentType.TvShows
        ) {
            // This mirrors the movie row path and also passes creatorId with the next-row request.
            creatorTvFragment.viewModel.savedTvShowRows.add(pair)
            creatorTvFragment.createCategory(
                ContentType.TvShows,
                pair,
                creatorTvFragment.rowIndex,
            )
            creatorTvFragment.rowIndex = creatorTvFragment.rowIndex + 1
            creatorTvFragment.viewModel.loadTvShowRowItems(
                creatorTvFragment.rowIndex,
                creatorTvFragment.creatorId,
            )
        }
    }
}
