/*
 * Loads TV-show genres once into categoriesSource. On request, it fetches the shows of one genre
 * by its list index and publishes them as a category-to-shows pair on loadedRow, and
 * emitNullValues sets that pair back to null. Genres must be loaded before loadTvShowsByGenre can
 * emit anything. savedRows, focusedCardIndexes, recyclersPositions and selectedCategoryIndex are
 * public mutable fields that this class only initializes.
 */
package com.dradarex.android.ui.tv_shows

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TvShowsViewModel @Inject constructor(app: Application, repository: MainRepository, prefsSource: PrefsSource) :
    BaseViewModel(app, repository, prefsSource) {

    companion object {
        private const val LIMIT = 100
        private const val OFFSET = 0
    }

    val categoriesSource = MutableLiveData<List<Category>>()
    val categoriesRows: LiveData<List<Category>>
        get() = categoriesSource

    private val loadedRowSource = MutableLiveData<Pair<Category, List<ContentModel>>?>()
    val loadedRow: LiveData<Pair<Category, List<ContentModel>>?>
        get() = loadedRowSource

    var savedRows: MutableList<Pair<Category, List<ContentModel>>> = ArrayList()
    var focusedCardIndexes: Pair<Int, Int> = 0 to 0
    var recyclersPositions: MutableList<Int> = ArrayList()
    /**
     * Starts at -1, which is below every valid list index.
     */
    var selectedCategoryIndex: Int = -1

    fun fetchTvShowsRows() {
        // Categories are loaded only once
        if (categoriesSource.value == null) {
            viewModelScope.launch {
                categoriesSource.value = repository.fetchTvShowsGenres(OFFSET, LIMIT).data
            }
        }
    }

    fun loadTvShowsByGenre(currentIndex: Int) {
        viewModelScope.launch {
            // Returns without emitting if the genres have not arrived or the index is out of
            // range, for example index 5 when three genres are loaded.
            val category = categoriesSource.value?.getOrNull(currentIndex) ?: return@launch
            // A null response body becomes an empty list, so the pair is still emitted with no
            // shows.
            val tvShows = repository.fetchTvShowsByGenre(category.id, OFFSET, LIMIT).data.orEmpty()
            loadedRowSource.value = category to tvShows
        }
    }

    fun emitNullValues() {
        loadedRowSource.value = null
    }
}
