/*
 * Fetches the three kinds of favorites at once in the caller's scope and waits for all of them. It
 * then refills the view model's lists and publishes which kinds are non-empty, or null if any
 * request failed.
 */
package app.favourites

import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.ui.favourites.FavoritesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadFavorites(viewModel: FavoritesViewModel) {
    val contentRequest = async {
        viewModel.repository.fetchFavoriteContent(37, 0)
    }
    val tvShowsRequest = async {
        viewModel.repository.fetchFavoriteTvShows(0, 37)
    }
    val channelsRequest = async {
        viewModel.repository.fetchFavoriteChannels(37, 0)
    }

    val content = contentRequest.await()
    val tvShows = tvShowsRequest.await()
    val channels = channelsRequest.await()

    // The lists are cleared before the success check, so a failed load leaves all three empty.
    viewModel.movies.clear()
    viewModel.tvShows.clear()
    viewModel.channels.clear()

    // One failed request discards the other two results.
    if (content.isSuccessFull() && tvShows.isSuccessFull() && channels.isSuccessFull()) {
        // Missing data on a successful response counts as an empty list.
        viewModel.movies.addAll(content.data ?: emptyList())
        viewModel.tvShows.addAll(tvShows.data ?: emptyList())
        viewModel.channels.addAll(channels.data ?: emptyList())
        // LiveData value is set directly, which must happen on the main thread.
        viewModel.availableContentLiveData.value = AvailableContent(
            movies = viewModel.movies.isNotEmpty(),
            tvShow = viewModel.tvShows.isNotEmpty(),
            viewModel.channels.isNotEmpty(),
        )
    } else {
        viewModel.availableContentLiveData.value = null
    }
}
