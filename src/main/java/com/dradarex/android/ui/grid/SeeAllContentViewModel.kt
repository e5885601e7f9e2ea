/*
 * Pages the items of one row for a see-all screen. The row starts as DataHolder.pageRow, and each
 * distinct row given to updateRow switches paging to that row's data from the repository.
 */
package com.dradarex.android.ui.grid

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class SeeAllContentViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    private val currentRowFlow: MutableStateFlow<PageRow> = MutableStateFlow(DataHolder.pageRow)
    /**
     * A new row cancels the old paging stream; cachedIn shares loaded pages across collectors
     * within viewModelScope.
     */
    val content: Flow<PagingData<Pair<ContentModel, Int>>> = currentRowFlow.flatMapLatest { row ->
        repository.fetchContentWithPaging(row)
    }
        .cachedIn(viewModelScope)

    val currentRow: PageRow get() = currentRowFlow.value

    /**
     * An equal row is ignored by the StateFlow, so paging only restarts for a different row.
     */
    fun updateRow(row: PageRow) {
        currentRowFlow.value = row
    }
}
