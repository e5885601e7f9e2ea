/*
 * Exposes the paged stream of recommended movies that the fragment shows. The flow is built once,
 * when the view model is created. cachedIn keeps loaded pages for as long as the view model lives,
 * so a recreated view collects them again instead of reloading.
 */
package com.dradarex.android.ui.recommended

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class RecommendsViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource,
) : BaseViewModel(app, repository, prefsSource) {

    /**
     * Each item pairs a ContentModel with an Int, and the fragment keeps only the model.
     */
    val recommendedMovies: Flow<PagingData<Pair<ContentModel, Int>>> = repository.fetchContentWithPaging(
        PageRow(0L, "", RowContentType.Movie, RowType.Recommended),
    ).cachedIn(viewModelScope)
}
