/*
 * Dispatches callbacks from a CategoryFragment's rows and lists by `id`. Id 0 adds a finished row
 * and requests the next one, ids 1 and 2 open details, and id 3 plays a channel. Any other id
 * treats the argument as paging load states and drives the progress view. Rows are chained: each
 * finished row decides the next request from how many rows the stack already holds.
 */
package app.ui.categories

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.grid.CategoryFragment

internal class CategoryLoadCallbacks(
    private val fragment: CategoryFragment,
    val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.id) {
            0 -> {
                (p1 as Pair<ContentType, List<ContentModel>>?)?.let {
                    fragment.createRow(it.first, it.second)
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.tvScrollView.visibility = View.VISIBLE
                    fragment.viewModel.availableContent.value?.let { info ->
                        when (fragment.binding.categoriesStack.childCount) {
                            1 -> {
                                when {
                                    info.movies && info.tvShow -> {
                                        fragment.updateRow(ContentType.TvShows)
                                        fragment.viewModel.getTvShows()
                                    }
                                    else -> {
                                        fragment.updateRow(ContentType.Channels)
                                        fragment.viewModel.getChannels()
                                    }
                                }
                            }
                            2 -> {
                                when {
                                    info.movies && info.tvShow && info.live ->{
                                        fragment.updateRow(ContentType.Channels)
                                        fragment.viewModel.getChannels()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // Ids 1 and 2 share this path, and showDetails branches on the id again.
                showDetails((p1 as Number).toLong())
            }
            2 -> {
                showDetails((p1 as Number).toLong())
            }
            3 -> {
                val content = p1 as ContentModel

                // The screen tag is stored before playback starts.
                DataHolder.currentScreen = fragment.analyticsTag
                fragment.startPlayer(ContentType.Channels, content)
            }
            else -> {
                val p = p1 as CombinedLoadStates
                // Progress visibility is only touched once the fragment's view is added.
                if (fragment.isViewAdded()) {
                    // Shown while refreshing or when the loaded list is empty
                    fragment.binding.progressView.visibility =
                        if ((p.source.refresh !is LoadState.NotLoading || fragment.listAdapter?.itemCount == 0)) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Id 1 opens content details for the currently selected type and records the screen tag first.
     * Any other id opens creator details without setting the tag.
     */
    fun showDetails(id: Long) {
        when (this.id) {
            1 -> {
                DataHolder.currentScreen = fragment.analyticsTag
                fragment.showContentDetails(id, fragment.viewModel.selectedContentType)
            }
            else -> {
                fragment.showCreatorDetails(id)
            }
        }
    }
}
