/*
 * Holds home screen state that outlives the fragment's views. Each public load or favorite call
 * launches a job in viewModelScope and passes the job this view model. The internal mutable
 * LiveData have read-only LiveData views that the UI observes. Beside the LiveData it keeps plain
 * fields the UI can read and write: saved rows, a focused card pair, scroll positions, a selected
 * category and a height.
 */
package com.dradarex.android.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.domain.models.CarouselData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.home.jobs.CarouselFetchJob
import app.home.jobs.CategoryRowLoadJob
import app.home.jobs.ContentDetailsJob
import app.home.jobs.FavoriteToggleJob
import app.home.jobs.HomePageLoadJob
import jobs.RemoveFromFavoritesJob
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    app: Application, mainRepository: MainRepository, prefs: PrefsSource
) : BaseViewModel(
    app,
    mainRepository,
    prefs
) {

    internal val mutableCarouselData: MutableLiveData<CarouselData> = MutableLiveData()
    val carouselData: LiveData<CarouselData> = mutableCarouselData

    internal val mutableContentDetails: MutableLiveData<ContentModel> =
        MutableLiveData()
    val contentDetails: LiveData<ContentModel> = mutableContentDetails

    internal val mutableHomeRows: MutableLiveData<List<PageRow>> = MutableLiveData()
    val homeRows: LiveData<List<PageRow>> = mutableHomeRows

    internal val mutableLoadedCategory: MutableLiveData<Pair<PageRow, List<ContentModel>>> = MutableLiveData()
    val loadedCategory: LiveData<Pair<PageRow, List<ContentModel>>> = mutableLoadedCategory

    internal val repository2: MainRepository = mainRepository
    var savedRows: MutableList<Pair<PageRow, List<ContentModel>>> = arrayListOf()
    /**
     * Starts at -1 to -1, before any index pair is stored.
     */
    var focusedCardIndexes: Pair<Int, Int> = -1 to -1
    var recyclersPositions: MutableList<Int> = arrayListOf()
    /**
     * Starts at -1, which is outside any valid list index.
     */
    var selectedCategoryIndex: Int = -1
    var blackoutHeight = 0
    internal var categoryRowIndex = 0

    fun loadHomePage() {
        // Sign-in state is read once, when the load starts, and handed to the job, so a later
        // change does not alter this load.
        val check = isUserSignedIn()
        viewModelScope.launch(block = HomePageLoadJob(this, check))
    }

    fun loadCategoryData() {
        viewModelScope.launch(block = CategoryRowLoadJob(this))
    }

    fun loadMovieDetails(movieId: Long) {
        viewModelScope.launch(block = ContentDetailsJob(this, movieId))
    }

    // Launches loading of the carousel data for the given id.
    internal fun getCarouselData(id: Long) {
        viewModelScope.launch(block = CarouselFetchJob(this, id))
    }

    fun emitNullValues() {
        // LiveData redelivers its last value to new observers. Setting null stops a previously
        // loaded pair from reaching them again.
        mutableLoadedCategory.value = null
    }

    fun addToFavorites(
        id: Long,
        type: CarouselContentType
    ) {
        viewModelScope.launch(block = FavoriteToggleJob(type, this, id))
    }

    fun removeFromFavorites(
        id: Long,
        type: CarouselContentType
    ) {
        viewModelScope.launch(block = RemoveFromFavoritesJob(type, this, id))
    }
}
