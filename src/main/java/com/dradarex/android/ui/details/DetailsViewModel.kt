/*
 * Holds the observable state of a movie or TV show details screen and starts the loader actions
 * that fill it. Each public method launches one action object in viewModelScope and hands it this
 * view model and the launched scope, so the work is cancelled when the view model is cleared.
 * State lives in internal MutableLiveData fields that are exposed as read-only LiveData, and
 * favorite results travel through a shared flow. Seasons load only while no non-empty list is
 * present.
 */
package com.dradarex.android.ui.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.details.actions.AddToFavoritesCoroutine
import app.details.actions.ContentDetailsLoader
import app.details.actions.RecommendedContentLoader
import app.details.actions.RecommendedTvShowsLoader
import app.details.actions.RemoveFavoriteAction
import app.details.actions.SeasonEpisodesLoader
import app.details.actions.SeasonsLoader
import app.details.actions.TvShowDetailsLoader
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsViewModel @Inject constructor(
    app: Application, repository: MainRepository, prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    /**
     * Internal visibility lets code in the same module set the value, while screens observe only
     * the read-only view below; null means nothing is loaded or the data was reset.
     */
    internal val contentDetailsSource: MutableLiveData<ContentModel?> = MutableLiveData()
    val contentDetails: LiveData<ContentModel?> get() = contentDetailsSource

    internal val seasonsSource: MutableLiveData<List<Season>?> = MutableLiveData()
    val seasons: LiveData<List<Season>?> get() = seasonsSource

    internal val episodesSource: MutableLiveData<List<Episode>?> = MutableLiveData()
    val episodes: LiveData<List<Episode>?> get() = episodesSource

    internal val recommendedContentSource: MutableLiveData<List<ContentModel>?> = MutableLiveData()
    val recommendedListData: LiveData<List<ContentModel>?> get() = recommendedContentSource

    /**
     * Created with default arguments, so it has no replay: a value emitted while no collector is
     * active is not delivered later.
     */
    val addedToFavorites = MutableSharedFlow<Boolean?>()

    /**
     * Plain field with no observers, starting at the first season.
     */
    var selectedSeasonIndex = 0

    fun loadMovieDetails(id: Long) {
        viewModelScope.launch { ContentDetailsLoader(this@DetailsViewModel, id).invoke(this) }
    }

    fun loadTvShowDetails(id: Long) {
        viewModelScope.launch { TvShowDetailsLoader(this@DetailsViewModel, id).invoke(this) }
    }

    /**
     * The guard makes this a no-op once a non-empty list is present, e.g. calling it for id 5
     * after the seasons of id 3 loaded launches nothing; a null or empty list lets it run again.
     */
    fun fetchSeasons(id: Long) {
        if (seasons.value.isNullOrEmpty()) {
            viewModelScope.launch { SeasonsLoader(this@DetailsViewModel, id).invoke(this) }
        }
    }

    fun fetchEpisodes(id: Long, seasonIndex: Int) {
        viewModelScope.launch { SeasonEpisodesLoader(this@DetailsViewModel, seasonIndex, id).invoke(this) }
    }

    /**
     * Movies pick the movie loader, and every other ContentType falls through to the TV show
     * loader.
     */
    fun loadRecommendedContent(contentType: ContentType) {
        if (contentType == ContentType.Movies) {
            viewModelScope.launch { RecommendedContentLoader(this@DetailsViewModel).invoke(this) }
        } else {
            viewModelScope.launch { RecommendedTvShowsLoader(this@DetailsViewModel).invoke(this) }

        }
    }

    /**
     * Seasons, episodes and selectedSeasonIndex are left untouched here.
     */
    fun resetData() {
        contentDetailsSource.value = null
        recommendedContentSource.value = null
    }

    fun addToFavorites(id: Long, contentType: ContentType) {
        viewModelScope.launch {
            AddToFavoritesCoroutine(contentType, this@DetailsViewModel, id).invoke(this)
        }
    }

    fun removeFromFavorites(id: Long, contentType: ContentType) {
        viewModelScope.launch {
            RemoveFavoriteAction(contentType, this@DetailsViewModel, id).invoke(this)
        }
    }

    companion object {
        const val EPISODES_OFFSET = 0
        const val EPISODES_LIMIT = 100
    }
}
