/*
 * Holds the search screen's state: a LiveData of search results, a paged recommended-content
 * stream, card focus and list scroll positions, and recent search strings kept in preferences. A
 * search runs by passing this view model and the query to SearchQueryLoader inside viewModelScope.
 */
package com.dradarex.android.ui.search

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import app.search.lambdas.SearchQueryLoader

import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.SearchData
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(app: Application, repository: MainRepository, prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {
    val mutableContent = MutableLiveData<SearchData>()
    /**
     * Same object as mutableContent, cast to the read-only type rather than copied.
     */
    val content = mutableContent as LiveData<SearchData>
    var requestSearch: Boolean = false
    var searchQuery: String = ""
    var recyclersPositions = mutableListOf<Int>()

    /**
     * Paging stream for a fixed recommended movie row; cachedIn keeps loaded pages shared across
     * collectors until the view model is cleared.
     */
    val recommendedContent = repository.fetchContentWithPaging(
            PageRow(-0, "", RowContentType.Movie, RowType.Recommended)
    ).cachedIn(viewModelScope)
    var focusedCardIndexes: Pair<Int, Int> = Pair(0, 0)
    var isRecommendedContentEnabled = true


    fun requestSearchContent(query: String){
        // Runs in viewModelScope, so an unfinished load is cancelled when the view model is
        // cleared.
        viewModelScope.launch { SearchQueryLoader(this@SearchViewModel, query).load() }

    }
    fun getLastSearches(): List<String> {
        return prefsSource.getStringList("last_searches")
    }
    /**
     * Writes under the same "last_searches" key that getLastSearches reads.
     */
    fun setLastSearches(searches: List<String>) {
        prefsSource.putStringList("last_searches", searches)
    }

    companion object

}
