/*
 * Holds the state of a categories screen that switches between movies and TV shows and fills rows
 * of content for each category. Each load runs in viewModelScope through a loader object that is
 * handed this view model. Every mutable LiveData is also exposed through a read-only LiveData
 * property that points at the same object. The lists and plain variables below are not observable,
 * so the screen has to read them directly.
 */
package com.dradarex.android.ui.categories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.categories.actions.CategoriesLoader
import app.categories.actions.MovieRowLoader
import app.categories.actions.TvShowRowLoader
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    companion object {
        private const val OFFSET = 0
        private const val LIMIT = 100
    }

    /**
     * This is the source the screen writes through changeContentType, and contentTypeRows is the
     * same object typed as read-only. Whether it is still null decides if getContentCategories
     * does anything.
     */
    internal val contentTypeState = MutableLiveData<ContentType>()
    val contentTypeRows: LiveData<ContentType> = contentTypeState

    /**
     * Holds one category paired with its items, and null once emitNullValues runs.
     */
    internal val movieRows = MutableLiveData<Pair<Category, List<ContentModel>>?>()
    val loadedMovieRow: LiveData<Pair<Category, List<ContentModel>>?> = movieRows

    internal val tvShowRows = MutableLiveData<Pair<Category, List<ContentModel>>?>()
    val loadedTvShowRow: LiveData<Pair<Category, List<ContentModel>>?> = tvShowRows

    val movieCategories: MutableList<Category> = arrayListOf()
    val tvShowCategories: MutableList<Category> = arrayListOf()

    var selectedContentType = ContentType.Movies
    var savedRows: MutableList<Pair<Category, List<ContentModel>>> = arrayListOf()
    var focusedCardIndexes: Pair<Int, Int> = Pair(0, 0)
    var loadSavedRows: Boolean = false
    var recyclersPositions: MutableList<Int> = arrayListOf()

    fun changeContentType(contentType: ContentType) {
        contentTypeState.value = contentType
    }

    /**
     * Clears both row streams so that observers receive null. LiveData requires setting value on
     * the main thread.
     */
    fun emitNullValues() {
        movieRows.value = null
        tvShowRows.value = null
    }

    /**
     * Repeated calls after a content type is set do nothing. The launched loader is cancelled when
     * the view model is cleared.
     */
    fun getContentCategories() {
        // Categories are loaded only while no content type has been emitted yet
        if (contentTypeState.value == null)
            viewModelScope.launch { CategoriesLoader(this@CategoriesViewModel).load() }
    }

    /**
     * Each call starts its own coroutine and nothing removes duplicates, so loads for several
     * indexes can run at the same time.
     */
    fun loadMovieRowItems(currentIndex: Int) {
        viewModelScope.launch { MovieRowLoader(this@CategoriesViewModel, currentIndex).load() }
    }

    fun loadTvShowRowItems(currentIndex: Int) {
        viewModelScope.launch { TvShowRowLoader(this@CategoriesViewModel, currentIndex).load() }
    }
}
