/*
 * Handles two favourites state streams chosen by stateType: 0 receives which content types are
 * available and sets the screen up for them, and any other value receives paging load states and
 * toggles the progress view. With several types, TV mode requests only the first row and lets
 * later rows chain from earlier ones, while the other mode builds tabs and collects paged content
 * whenever the view is started. With one type it selects that type and loads its row; with none it
 * shows the empty state. Each setup sets the screen route before sending the page-open event.
 */
package app.favourites

import androidx.paging.map
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.favourites.FavoritesFragment
import com.dradarex.android.utils.analytics.ScreenRoute
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class FavoritesStateObserver(
    private val fragment: FavoritesFragment,
    private val fromTv: Boolean,
    private val stateType: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (stateType) {
            0 -> {
                // A null availability ends the call with nothing changed.
                val content = data as AvailableContent?
                    ?: return

                val hasMultipleContentTypes = fragment.hasMultipleContentTypes(content)
                if (hasMultipleContentTypes) {
                    if (fromTv) {
                        if (content.movies) {
                            fragment.updateRow(ContentType.Movies)
                            fragment.viewModel.getMovies()
                        } else {
                            fragment.updateRow(ContentType.TvShows)
                            fragment.viewModel.getTvShows()
                        }
                    } else {
                        fragment.updateSelectedContentType(content)
                        fragment.loadTabs(content)

                        // repeatOnLifecycle restarts collection each time the view reaches STARTED
                        // and cancels it when it drops below, and collectLatest abandons an
                        // unfinished submission when a newer list arrives.
                        fragment.lifecycleScope.launch {
                            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                                Lifecycle.State.STARTED,
                            ) {
                                fragment.viewModel.content.collectLatest { combinedList ->
                                    fragment.loadCards(true)
                                    // Each paged element is reduced to its first component before
                                    // the adapter receives it.
                                    fragment.pagingAdapter?.submitData(combinedList.map { it.first })
                                }
                            }
                        }
                    }

                    // TV mode reports the general favourites route; otherwise the route follows
                    // the selected type, with anything other than movies or TV shows counted as
                    // live.
                    fragment.screenRoute =
                        if (fromTv) {
                            ScreenRoute.Favorites
                        } else {
                            when (fragment.viewModel.selectedContentType) {
                                ContentType.Movies -> {
                                    ScreenRoute.FavoritesMovies
                                }
                                ContentType.TvShows -> {
                                    ScreenRoute.FavoritesTvShows
                                }
                                else -> {
                                    ScreenRoute.FavoritesLive
                                }
                            }
                        }
                    fragment.sendPageOpenEvent()
                } else {
                    fragment.viewModel.apply {
                        // The order of checks sets priority: movies, then TV shows, then live, so
                        // only the first available type is selected.
                        when {
                            content.movies -> {
                                fragment.screenRoute = ScreenRoute.FavoritesMovies
                                fragment.sendPageOpenEvent()
                                selectedContentType = ContentType.Movies
                                fragment.updateRow(ContentType.Movies)
                            }

                            content.tvShow -> {
                                fragment.screenRoute = ScreenRoute.FavoritesTvShows
                                fragment.sendPageOpenEvent()
                                selectedContentType = ContentType.TvShows
                                fragment.updateRow(ContentType.TvShows)
                            }

                            content.live -> {
                                fragment.screenRoute = ScreenRoute.FavoritesLive
                                fragment.sendPageOpenEvent()
                                selectedContentType = ContentType.Channels
                                fragment.updateRow(ContentType.Channels)
                            }

                            else -> {
                                // With no content at all the empty state is shown and the method
                                // returns early, skipping loadCards and the shared title call
                                // below.
                                fragment.screenRoute = ScreenRoute.Favorites
                                fragment.sendPageOpenEvent()

                                if (fromTv) {
                                    fragment.tvActivity?.showNavBar()
                                }

                                fragment.showEmptyState(fromTv)

                                if (fromTv) {
                                    fragment.loadTitle(true, content)
                                }

                                return
                            }
                        }
                        // Reached only after one of the three single-type branches.
                        fragment.loadCards(false)
                    }
                }

                // Reached on both the multiple-type and single-type paths; the flag passed to
                // loadTitle always equals fromTv.
                if (fromTv) {
                    fragment.loadTitle(true, content)
                } else {
                    fragment.loadTitle(false, content)
                }
            }

            else -> {
                // Any stateType other than 0 expects CombinedLoadStates; the update is dropped
                // while the fragment's view is not added.
                val state = data as CombinedLoadStates

                if (!fragment.isViewAdded()) return

                when (state.source.refresh) {
                    is LoadState.NotLoading -> {
                        // With no adapter isEmpty is false, so the progress view is hidden; a
                        // finished but empty list keeps the progress view visible.
                        val isEmpty = fragment.pagingAdapter?.let { it.itemCount == 0 }
                            ?: false
                        if (isEmpty) {
                            fragment.binding.progressView.visibility = View.VISIBLE
                        } else {
                            fragment.binding.progressView.visibility = View.GONE

                            if (fromTv) {
                                fragment.tvActivity?.showNavBar()
                            }
                        }
                    }

                    else -> {
                        // Loading and error refresh states both keep the progress view visible.
                        fragment.binding.progressView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
