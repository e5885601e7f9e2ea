/*
 * Holds the favourites screen state: the selected content type and category, three content lists
 * and a paged content stream. The lists are published through `rowContent` as a pair tagged with
 * their `ContentType`, and `resetContent` clears both LiveData streams to null. Paging is driven
 * by `currentRowFlow`: `updateRow` swaps the row, and `content` re-queries the repository for it.
 * `getContentAvailability` hands this view model to `loadFavorites` inside `viewModelScope`.
 */
package com.dradarex.android.ui.favourites

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.favourites.loadFavorites
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    var selectedContentType = ContentType.Movies

    val availableContentLiveData = MutableLiveData<AvailableContent?>()
    val availableContent: LiveData<AvailableContent?> get() = availableContentLiveData

    private val rowContentLiveData = MutableLiveData<Pair<ContentType, List<ContentModel>?>?>()
    val rowContent: LiveData<Pair<ContentType, List<ContentModel>?>?> get() = rowContentLiveData

    /**
     * Starts at -1, below any valid list index, until a category is chosen.
     */
    var selectedCategoryIndex = -1

    /**
     * The getters below put these same list objects into the LiveData, not copies, so later
     * changes to a list are seen through the last emitted pair.
     */
    internal val movies = ArrayList<ContentModel>()
    internal val channels = ArrayList<ContentModel>()
    internal val tvShows = ArrayList<ContentModel>()

    /**
     * Default row of type MyList with id 0, so `content` fetches this row if it is collected
     * before any `updateRow` call.
     */
    private val currentRowFlow = MutableStateFlow(
        PageRow(
            id = 0, title = "",
            rowContentType = RowContentType.Movie,
            rowEntityType = RowType.MyList,
            rowEntityId = 0
        )
    )
    val currentRow get() = currentRowFlow.value

    fun updateRow(row: PageRow) {
        currentRowFlow.value = row
    }

    /**
     * `flatMapLatest` cancels the previous row's paging flow whenever a new row is set. `cachedIn`
     * keeps loaded pages in `viewModelScope`, so a new collector reuses them instead of fetching
     * again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val content = currentRowFlow.flatMapLatest { row -> repository.fetchContentWithPaging(row) }
        .cachedIn(viewModelScope)

    /**
     * Observers receive null on both streams, which they must handle as "no data".
     */
    fun resetContent() {
        availableContentLiveData.value = null
        rowContentLiveData.value = null
    }

    fun getContentAvailability() {
        // The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadFavorites(this@FavoritesViewModel)
        }
    }

    fun getMovies() {
        rowContentLiveData.value =
            Pair(ContentType.Movies, movies)
    }

    fun getTvShows() {
        rowContentLiveData.value =
            Pair(ContentType.TvShows, tvShows)
    }

    fun getChannels() {
        rowContentLiveData.value =
            Pair(ContentType.Channels, channels)
    }
}
