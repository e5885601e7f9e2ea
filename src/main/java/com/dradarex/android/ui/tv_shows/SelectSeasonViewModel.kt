/*
 * Loads a TV show's seasons and each season's episodes from MainRepository and publishes them
 * through LiveData. One path fills seasons and then episodes for a season picked by index. A
 * second path fills seasonsRows and then emits each requested season paired with its episode list.
 * Episodes can only be fetched after the matching season list has loaded. The public vars hold UI
 * state that lasts as long as the view model.
 */
package com.dradarex.android.ui.tv_shows

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectSeasonViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource,
) : BaseViewModel(app, repository, prefsSource) {

    private companion object {
        /**
         * Every episode request starts at offset 0 and asks for at most 100 episodes.
         */
        const val OFFSET = 0
        const val LIMIT = 100
    }

    val mutableSeasons = MutableLiveData<List<Season>>()
    val seasons: LiveData<List<Season>> = mutableSeasons

    val mutableEpisodes = MutableLiveData<List<Episode>>()
    val episodes: LiveData<List<Episode>> = mutableEpisodes

    val mutableSeasonsRows = MutableLiveData<List<Season>>()
    val seasonsRows: LiveData<List<Season>> = mutableSeasonsRows

    val mutableLoadedRow = MutableLiveData<Pair<Season, List<Episode>>>()
    val loadedRow: LiveData<Pair<Season, List<Episode>>> = mutableLoadedRow

    /**
     * These UI state holders are never read in this class and are only stored for callers.
     */
    var selectedCategoryIndex = -1
    var selectedSeasonIndex = 0
    var recyclersPositions: MutableList<Int> = ArrayList()
    var focusedCardIndexes = 0 to 0
    var savedRows: MutableList<Pair<Season, List<Episode>>> = arrayListOf()

    fun fetchSeasons(id: Long) {
        // Only loads when nothing is loaded yet or the last result was empty, so an empty result
        // leads to a new request on the next call.
        if (mutableSeasons.value.isNullOrEmpty()) {
            viewModelScope.launch {
                mutableSeasons.value = repository.fetchTvShowSeasons(id, true).data
            }
        }
    }

    fun fetchEpisodes(id: Long, seasonIndex: Int) {
        viewModelScope.launch {
            // If seasons have not loaded yet or the index is out of range, for example index 3
            // with two seasons, nothing is emitted.
            val season = mutableSeasons.value?.getOrNull(seasonIndex) ?: return@launch
            mutableEpisodes.value = repository.fetchTvShowSeasonEpisodes(id, season.id, OFFSET, LIMIT).data
        }
    }

    fun fetchSeasonsRows(id: Long) {
        if (mutableSeasonsRows.value.isNullOrEmpty()) {
            viewModelScope.launch {
                mutableSeasonsRows.value = repository.fetchTvShowSeasons(id, true).data
            }
        }
    }

    fun fetchEpisodesInRow(id: Long, currentIndex: Int) {
        viewModelScope.launch {
            val season = mutableSeasonsRows.value?.getOrNull(currentIndex) ?: return@launch
            // orEmpty makes a missing result come out as the season paired with an empty list.
            mutableLoadedRow.value = season to repository.fetchTvShowSeasonEpisodes(id, season.id, OFFSET, LIMIT).data.orEmpty()
        }
    }

    fun emitNullValues() {
        // Observers of loadedRow get null after this call and must handle it.
        mutableLoadedRow.value = null
    }
}
