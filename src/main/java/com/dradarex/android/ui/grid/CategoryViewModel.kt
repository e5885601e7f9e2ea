/*
 * Holds the state of a category grid screen: content availability and one row of items are
 * published through LiveData, and items for the current row are paged from the repository. Each
 * load function launches a coroutine object in viewModelScope and passes it this view model. The
 * internal LiveData fields can be written from anywhere in the same module. Calling updateRow with
 * a different row restarts paging for that row.
 */
package com.dradarex.android.ui.grid

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.categories.ChannelsLoadCoroutine
import app.ui.categories.CategoryDetailsLoadCoroutine
import app.ui.categories.MoviesLoadCoroutine
import app.ui.categories.TvShowsLoadCoroutine
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.AvailableContentPayload
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {
    companion object {
        const val WITH_CONTENT_TYPES = 1
    }

    /**
     * Mutable holder kept internal and exposed read-only through availableContent.
     */
    internal val availableContentData: MutableLiveData<AvailableContent> = MutableLiveData<AvailableContent>()
    val availableContent: LiveData<AvailableContent> get() = availableContentData
    /**
     * Null means no row is loaded, and resetContent sets it back to null.
     */
    internal val rowContentData: MutableLiveData<Pair<ContentType, List<ContentModel>>?> = MutableLiveData<Pair<ContentType, List<ContentModel>>?>()
    val rowContent: LiveData<Pair<ContentType, List<ContentModel>>?> get() = rowContentData

    var selectedContentType: ContentType = ContentType.Movies
    /**
     * Starts at -1, which is outside any list index.
     */
    var selectedCategoryIndex: Int = -1

    /**
     * Seeded once from DataHolder.pageRow when the view model is built, so reassigning that
     * singleton later does not reach this flow; only updateRow changes it.
     */
    private val currentRowFlow: MutableStateFlow<PageRow> = MutableStateFlow(DataHolder.pageRow)

    /**
     * flatMapLatest cancels the previous row's paging stream whenever a new row arrives. cachedIn
     * keeps loaded pages for later collectors until viewModelScope is cleared.
     */
    val content: Flow<PagingData<Pair<ContentModel, Int>>> = currentRowFlow.flatMapLatest { row ->
        repository.fetchContentWithPaging(row)
    }
        .cachedIn(viewModelScope)

    val currentRow: PageRow get() = currentRowFlow.value

    // Missing availability flags are treated as unavailable.
    internal fun mapContentAvailability(payload: AvailableContentPayload?): AvailableContent =
        if (payload != null) {
            // For example, movies = true, tvShow = null and live = false map to
            // AvailableContent(true, false, false).
            AvailableContent(payload.movies ?: false, payload.tvShow ?: false, payload.live ?: false)
        } else {
            // A null payload gives AvailableContent.empty().
            AvailableContent.empty()
        }

    fun getChannels() {
        // Every call launches a new coroutine; repeated calls are not merged or cancelled.
        viewModelScope.launch { ChannelsLoadCoroutine(this@CategoryViewModel) }
    }

    fun getContentAvailability() {
        viewModelScope.launch { CategoryDetailsLoadCoroutine(this@CategoryViewModel) }
    }

    fun getMovies() {
        viewModelScope.launch { MoviesLoadCoroutine(this@CategoryViewModel) }
    }

    fun getTvShows() {
        viewModelScope.launch { TvShowsLoadCoroutine(this@CategoryViewModel) }
    }

    /**
     * Uses setValue, so it must run on the main thread; observers of both LiveData receive null.
     */
    fun resetContent() {
        rowContentData.value = null
        availableContentData.value = null
    }

    /**
     * StateFlow ignores a value equal to the current one, so passing the same row does not restart
     * paging.
     */
    fun updateRow(row: PageRow) {
        currentRowFlow.value = row
    }
}
