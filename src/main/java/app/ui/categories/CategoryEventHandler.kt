/*
 * Reacts to two kinds of callback for a CategoryFragment, chosen by `id`: an AvailableContent
 * update, or a View offered to a state Transition. For content, it first loads the title and then
 * picks a path from how many content types exist and from the `data` flag. That path either
 * requests one list from the view model, builds tabs and streams paged content into the adapter,
 * or selects the single available type. In the View path, `data` decides whether Div2View targets
 * are excluded.
 */
package app.ui.categories

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.grid.CategoryFragment
import com.yandex.div.core.view2.Div2View
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Id 0 handles available content updates of a [CategoryFragment];
 * any other id excludes views from a state [Transition].
 */
class CategoryEventHandler(
    val class_: Any,
    val id: Int,
    val data: Boolean,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.id) {
            0 -> {
                // A null update does nothing; the safe call skips every step below, including the
                // page-open event.
                val info = p1 as AvailableContent?
                info?.let {
                    val self = class_ as CategoryFragment
                    self.loadTitle(data, info)

                    // With more than one content type and `data` true, movies are preferred when
                    // present, otherwise TV shows. The chosen row is updated and its list is
                    // requested from the view model.
                    if (self.hasMultipleContentTypes(it)) {
                        if (data) {
                            when {
                                it.movies -> {
                                    self.updateRow(ContentType.Movies)
                                    self.viewModel.getMovies()
                                }
                                else -> {
                                    self.updateRow(ContentType.TvShows)
                                    self.viewModel.getTvShows()
                                }
                            }
                        } else {
                            // With `data` false, the selected type must be set before the tabs are
                            // built. Only after that does the paged stream start feeding the
                            // adapter.
                            self.updateSelectedContentType(it)
                            self.loadTabs(it)
                            self.lifecycleScope.launch {
                                // repeatOnLifecycle restarts the block each time the view reaches
                                // STARTED and cancels it on stop. It suspends until the view
                                // lifecycle is destroyed.
                                self.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    // collectLatest cancels a pending submitData when newer paging
                                    // data arrives. Each item is reduced to the first element of
                                    // its pair before submission.
                                    self.viewModel.content.collectLatest {
                                        self.loadCards(true)
                                        self.listAdapter?.submitData(it.map { it.first })
                                    }
                                }
                            }
                        }
                    } else {
                        // With a single content type, the checks run in priority order: movies,
                        // then TV shows, then live channels.
                        when {
                            it.movies -> {
                                self.viewModel.selectedContentType = (ContentType.Movies)
                                self.updateRow(ContentType.Movies)
                            }
                            it.tvShow -> {
                                self.viewModel.selectedContentType = (ContentType.TvShows)
                                self.updateRow(ContentType.TvShows)
                            }
                            it.live -> {
                                self.viewModel.selectedContentType = (ContentType.Channels)
                                self.updateRow(ContentType.Channels)
                            }
                            else -> {
                                // When no type is available, the empty state is shown. return@let
                                // then skips loadCards and the page-open event.
                                self.showEmptyState(data)
                                return@let
                            }
                        }
                        self.loadCards(false)
                    }

                    // Reached for any non-null update except the empty case above.
                    self.sendPageOpenEvent()
                }
            }
            else -> {
                // For any id other than 0, the argument must be a View and class_ must be a
                // state Transition.
                val view = p1 as View
                // A RecyclerView has its children excluded. A Div2View is excluded itself only
                // when `data` is true, and every other view is left alone.
                when (view) {
                    is RecyclerView -> (class_ as Transition).excludeChildren(view, true)
                    else -> if (data && view is Div2View) (class_ as Transition).excludeTarget(
                        view, true)
                }
            }
        }
    }
}
