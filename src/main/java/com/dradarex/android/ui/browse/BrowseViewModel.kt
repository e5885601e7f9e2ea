/*
 * Holds the browse screen's state: the category rows and the most recently loaded row, exposed as
 * LiveData, plus plain fields for focus and scroll positions. Loading runs as jobs launched in
 * viewModelScope, each given this view model, so their work is cancelled when the view model is
 * cleared.
 */
package com.dradarex.android.ui.browse

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.browse.FetchCategoriesRowsJob
import app.browse.LoadCategoryJob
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
class BrowseViewModel @Inject constructor(
    app: Application, repository: MainRepository, prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    companion object {
        const val LIMIT = 100
        const val OFFSET = 0
    }

    /**
     * Mutable source is internal and exposed read-only through categoriesRows, so code in this
     * module, such as the jobs handed this view model, can set it while observers only read.
     */
    internal val categoriesRowsSource = MutableLiveData<List<Category>>()
    val categoriesRows: LiveData<List<Category>> = categoriesRowsSource

    /**
     * Nullable so that emitNullValues can clear the last loaded row.
     */
    internal val loadedRowSource = MutableLiveData<Pair<Category, List<ContentModel>>?>()
    val loadedRow: LiveData<Pair<Category, List<ContentModel>>?> = loadedRowSource

    /**
     * These are plain fields, not LiveData, so changing them notifies no observer.
     */
    var savedRows: MutableList<Pair<Category, List<ContentModel>>> = mutableListOf()
    var focusedCardIndexes: Pair<Int, Int> = Pair(0, 0)
    var recyclersPositions: MutableList<Int> = mutableListOf()
    var selectedCategoryIndex: Int = -1
    var selectedContentType: ContentType = ContentType.Movies

    fun emitNullValues() {
        loadedRowSource.value = null
    }

    fun fetchCategoriesRows() {
        // Rows are only fetched once; later calls reuse the loaded value
        if (categoriesRowsSource.value == null) {
            viewModelScope.launch { FetchCategoriesRowsJob(this@BrowseViewModel).fetch() }
        }
    }

    fun loadCategory(
        currentIndex: Int
    ) {
        // Each call launches a separate job.
        viewModelScope.launch { LoadCategoryJob(this@BrowseViewModel, currentIndex).load() }
    }
}
