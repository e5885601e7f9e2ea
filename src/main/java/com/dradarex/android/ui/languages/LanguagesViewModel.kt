/*
 * Holds the state behind the languages screen. Language, available-content and row-content lists
 * are published as LiveData, and a paged content stream follows whichever PageRow is current. Each
 * fetch or load method starts a task or action in viewModelScope and passes it this instance, so
 * the work is cancelled when the ViewModel is cleared. resetContent clears the three LiveData
 * values, and updateRow switches the paged stream to a new row.
 */
package com.dradarex.android.ui.languages

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.languages.FetchAvailableContentTask
import app.languages.FetchChannelsTask
import app.languages.FetchLanguagesTask
import app.languages.LoadMoviesAction
import app.languages.LoadTvShowsAction
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LanguagesViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource,
) : BaseViewModel(app, repository, prefsSource) {

    companion object {
        const val SELECTED_LANGUAGE_ID_KEY = "languages_language_id"
    }

    /**
     * The writable holders are internal, so code in the same module can set them while other
     * callers only get the read-only LiveData beside each.
     */
    internal val mutableLanguages = MutableLiveData<List<Category>?>()
    val languages: LiveData<List<Category>?> = mutableLanguages

    internal val mutableAvailableContent = MutableLiveData<AvailableContent?>()
    val availableContent: LiveData<AvailableContent?> = mutableAvailableContent

    internal val mutableRowContent = MutableLiveData<Pair<ContentType, List<ContentModel>>?>()
    val rowContent: LiveData<Pair<ContentType, List<ContentModel>>?> = mutableRowContent

    var selectedContentType: ContentType = ContentType.Movies
    /**
     * Starts at -1, which lies outside any list index.
     */
    var selectedCategoryIndex: Int = -1

    private val currentRowState: MutableStateFlow<PageRow> = MutableStateFlow(PageRow.empty())

    /**
     * flatMapLatest cancels the previous row's paging flow whenever a new row arrives. cachedIn
     * keeps loaded pages in viewModelScope so collectors share them. The first collection fetches
     * for PageRow.empty().
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val pagedContent = currentRowState.flatMapLatest {
        repository.fetchContentWithPaging(it)
    }.cachedIn(viewModelScope)

    fun fetchLanguages() {
        viewModelScope.launch { FetchLanguagesTask(this@LanguagesViewModel).fetch() }
    }

    fun getChannels() {
        viewModelScope.launch { FetchChannelsTask(this@LanguagesViewModel).fetch() }
    }

    fun getContentAvailability() {
        viewModelScope.launch { FetchAvailableContentTask(this@LanguagesViewModel).fetch() }
    }

    fun getMovies() {
        viewModelScope.launch { LoadMoviesAction(this@LanguagesViewModel).load() }
    }

    fun getTvShows() {
        viewModelScope.launch { LoadTvShowsAction(this@LanguagesViewModel).load() }
    }

    /**
     * LiveData.value must be set on the main thread, so this is meant for UI-thread callers.
     */
    fun resetContent() {
        mutableAvailableContent.value = null
        mutableLanguages.value = null
        mutableRowContent.value = null
    }

    fun getContent(): Flow<PagingData<Pair<ContentModel, Int>>> {
        return pagedContent
    }

    /**
     * StateFlow ignores a value equal to the current one, so passing an equal row does not restart
     * paging.
     */
    fun updateRow(row: PageRow) {
        currentRowState.value = row
    }

    fun getCurrentRow() = currentRowState.value
}
