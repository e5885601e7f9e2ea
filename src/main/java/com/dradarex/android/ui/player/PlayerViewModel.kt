/*
 * Holds player screen state for live channels, TV-show episodes and movies, with read-only
 * LiveData views over mutable backing fields and a paged content flow driven by the current row.
 * Loading methods launch in viewModelScope and hand this view model to helper coroutine objects.
 * Lookups read the cached seasons list through selectedSeasonIndex and selectedEpisodeIndex.
 * Episode navigation advances those two indices and passes season and episode ids to a
 * caller-supplied callback, or posts navigateBack once the last episode has been reached.
 * Analytics helpers build string pairs for the current content type from these fields and the
 * player position.
 */
package com.dradarex.android.ui.player

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.databinding.SubtitleLanguageTvBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import com.dradarex.android.ui.player.models.Language
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import player.callbacks.ChannelUrlCoroutine
import player.callbacks.EpisodeUrlCoroutine
import player.callbacks.LoadSeasonsCoroutine
import player.callbacks.LoadTagCategoriesCoroutine
import player.callbacks.PlayerChannelsCoroutine
import javax.inject.Inject

@HiltViewModel
class PlayerViewModel @Inject constructor(app: Application, repository: MainRepository,
                                          prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    /**
     * Cleared by requestNextEpisode and requestSelectedEpisode before they request a new episode.
     */
    var isRotated = false
    var liveProgramDuration: Int = 0
    /**
     * Integer-divided by 1000 for analytics, so 90500 is reported as "90"; liveProgramDuration is
     * reported unscaled.
     */
    var videoDuration: Long = 0
    var trackPlayStartEvent: Boolean? = null
    var exoPlayer: ExoPlayer? = null
    /**
     * Indices into the cached seasons list and into that season's episodes. Lookups use them
     * without bounds checks, so they must stay within the cached data.
     */
    var selectedSeasonIndex = 0
    var selectedEpisodeIndex = 0
    var isSubtitlesOn = false
    val channelsLiveData: MutableLiveData<List<ContentModel>> = MutableLiveData()
    val channels: LiveData<List<ContentModel>> = channelsLiveData
    val channelUrlLiveData = MutableLiveData<String>()
    val channelUrl: LiveData<String> = channelUrlLiveData
    val tagCategoriesLiveData = MutableLiveData<List<Category>>()
    val tagLiveCategories: LiveData<List<Category>> = tagCategoriesLiveData
    val episodeUrlLiveData = MutableLiveData<String>()
    val episodeUrl: LiveData<String> = episodeUrlLiveData
    val seasonsLiveData = MutableLiveData<List<Pair<Season, List<Episode>>>>()
    val seasonsAndEpisodes: LiveData<List<Pair<Season, List<Episode>>>> = seasonsLiveData
    private val mutableNavigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean> = mutableNavigateBack
    var languagesBindingsTv: MutableList<SubtitleLanguageTvBinding> = mutableListOf()
    /**
     * Starts empty and is replaced by setNextChannel. It supplies the movie URL and the channel
     * EPG id for analytics.
     */
    var contentModel: ContentModel = ContentModel.empty()
    var isPlayingMode = true
    var liveProgramTitle = ""

    /**
     * Starts with a default all-channels row, so pagingChannels has a row to fetch before
     * updateRow is first called.
     */
    private val pageRowState =
        MutableStateFlow(PageRow(0, "", RowContentType.LiveChannel, RowType.AllChannels))

    // Re-fetches the paged content whenever a new row is requested
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingChannels: Flow<PagingData<Pair<ContentModel, Int>>> =
        pageRowState.flatMapLatest {
            // flatMapLatest cancels the previous row's paging flow. cachedIn keeps loaded pages in
            // viewModelScope, so later collectors share them instead of reloading.
            repository.fetchContentWithPaging(it)
        }.cachedIn(viewModelScope)

    companion object {
        const val ALL_CHANNELS_LIMIT = 1000
        const val ALL_CHANNELS_OFFSET = 0
        const val EPISODES_LIMIT = 100
        const val EPISODES_OFFSET = 0
    }

    fun updateRow(row: PageRow) {
        // MutableStateFlow emits only when the new row is not equal to the current one, so posting
        // an equal row triggers no new fetch.
        pageRowState.value = row
    }

    fun getChannelUrl(id: Long) {
        viewModelScope.launch {
            ChannelUrlCoroutine(this@PlayerViewModel, id).run()
        }
    }

    fun getEpisodeUrl(id: Long, seasonId: Long, episodeId: Long) {
        viewModelScope.launch {
            EpisodeUrlCoroutine(this@PlayerViewModel, id, seasonId, episodeId).run()
        }
    }

    fun getSeasonsAndEpisodes(id: Long) {
        // Fetches only when nothing is cached, so a later call with another id keeps the seasons
        // already loaded.
        if (seasonsLiveData.value.isNullOrEmpty()) {
            viewModelScope.launch {
                LoadSeasonsCoroutine(this@PlayerViewModel, id).invoke()
            }
        }
    }

    fun addChannelToFavorites(id: Long) {
        viewModelScope.launch {
            repository.addChannelToFavorites(id)
        }
    }

    fun getAllChannels(): List<ContentModel> {
        return channelsLiveData.value ?: listOf()
    }

    /**
     * Channels give the EPG id and program title. Shows give the episode id and a code such as
     * "S2E5". With no cached seasons, or for movies, both strings are empty.
     */
    fun getContentAnalyticsData(contentType: ContentType): Pair<String, String> = when (contentType) {
        ContentType.Channels -> contentModel.channelEpgId to liveProgramTitle
        ContentType.TvShows -> getSelectedEpisode()?.let {
            "${it.id}" to "S${it.seasonNumber}E${it.number}"
        } ?: ("" to "")
        ContentType.Movies -> "" to ""
    }

    fun getContentType(contentType: ContentType): String = when (contentType) {
        ContentType.Channels -> "live"
        ContentType.TvShows -> "tvshow"
        ContentType.Movies -> "movie"
    }

    /**
     * Only missing data falls back to an empty list; an out-of-range seasonIndex throws.
     */
    fun getEpisodesByIndex(seasonIndex: Int): List<Episode> {
        return seasonsLiveData.value?.get(seasonIndex)?.second ?: listOf()
    }

    /**
     * Channel and episode URLs are the last posted LiveData values, and a null from any branch
     * becomes "".
     */
    fun getPlaybackUrl(contentType: ContentType): String = when (contentType) {
        ContentType.Channels -> channelUrl.value
        ContentType.TvShows -> episodeUrl.value
        ContentType.Movies -> contentModel.url
    } ?: ""

    fun getPlayerAnalyticsData(contentType: ContentType): Pair<String, String> {
        // Channels report position 0. Otherwise milliseconds become whole seconds, e.g. 125400
        // becomes 125, and a missing player counts as 0.
        val time = if (contentType == ContentType.Channels) 0L else (exoPlayer?.currentPosition ?: 0) / 1000
        val length = if (contentType == ContentType.Channels) "$liveProgramDuration" else "${videoDuration.div(1000)}"
        return "$time" to "$length"
    }

    fun getPlayerChannels() {
        viewModelScope.launch {
            PlayerChannelsCoroutine(this@PlayerViewModel).run()
        }
    }

    fun getSeasonWithEpisodesByIndex(seasonIndex: Int): Pair<Season, List<Episode>>? {
        // Returns null only when nothing is cached; seasonIndex must still be within the list.
        return seasonsLiveData.value?.takeIf { it.isNotEmpty() }?.get(seasonIndex)
    }

    fun getSelectedEpisode(): Episode? {
        seasonsLiveData.value?.takeIf { it.isNotEmpty() }?.let {
            // Both selected indices must be valid for the cached list, because they are used
            // without checks.
            return it[selectedSeasonIndex].second[selectedEpisodeIndex]
        }
        return null
    }

    fun getSubtitleLanguage(): Language {
        // Reads the same two keys that saveSubtitleLanguage writes.
        return Language(prefsSource.getString("subtitle_language"), prefsSource.getString("subtitle_code"))
    }

    fun getTagPlayerChannels() {
        viewModelScope.launch {
            LoadTagCategoriesCoroutine(this@PlayerViewModel).invoke()
        }
    }

    fun isLastEpisodePlaying(): Boolean {
        seasonsLiveData.value?.takeIf { it.isNotEmpty() }?.let { seasonsAndEpisodes ->
            val episodes = seasonsAndEpisodes[selectedSeasonIndex].second
            // True only at the final episode of the final season. For example, with 3 seasons and
            // 10 episodes in the last one, this needs season index 2 and episode index 9. Missing
            // or empty data gives false.
            return selectedSeasonIndex + 1 >= seasonsAndEpisodes.size && selectedEpisodeIndex + 1 >= episodes.size
        }
        return false
    }

    fun removeChannelFromFavorites(id: Long) {
        viewModelScope.launch {
            repository.removeChannelFromFavorites(id)
        }
    }

    fun requestNextEpisode(getAdEpisodeUrl: (seasonId: Long, episodeId: Long) -> Unit) {
        isRotated = false
        // With no cached seasons the callback is not called and navigateBack is not posted.
        seasonsLiveData.value?.takeIf { it.isNotEmpty() }?.let {
            val seasonAndEpisodes = it[selectedSeasonIndex]
            val selectedEpisodes = seasonAndEpisodes.second
            val selectedSeason = seasonAndEpisodes.first
            // At the season's last episode this either ends the show, posting navigateBack and
            // skipping the callback, or moves to the first episode of the next season.
            if (selectedEpisodeIndex + 1 >= selectedEpisodes.size) {
                if (selectedSeasonIndex + 1 >= it.size) {
                    mutableNavigateBack.value = true
                    return
                }
                isPlayingMode = true
                // The pre-increment moves selectedSeasonIndex before either argument is read.
                // apply resets selectedEpisodeIndex to 0 while the id is still passed as the
                // argument.
                getAdEpisodeUrl(
                    it[++selectedSeasonIndex].first.id,
                    it[selectedSeasonIndex].second[0].id.apply { selectedEpisodeIndex = 0 }
                )
            } else {
                isPlayingMode = true
                // For example, at episode index 3 of 8 the index becomes 4, and that episode's id
                // is passed with the current season id.
                getAdEpisodeUrl(
                    selectedSeason.id,
                    selectedEpisodes[++selectedEpisodeIndex].id
                )
            }
        }
    }

    fun requestSelectedEpisode(episode: Episode, getAdEpisodeUrl: (seasonId: Long, episodeId: Long) -> Unit) {
        isRotated = false
        seasonsLiveData.value?.takeIf { it.isNotEmpty() }?.let {
            // Finds the season whose id matches episode.seasonId, then takes that season's
            // position in the list as the new index.
            selectedSeasonIndex = it.map { model ->
                model.first
            }.find { season ->
                season.id == episode.seasonId
            }.let { index ->
                it.map { model -> model.first }.indexOf(index)
            }
            val selectedEpisodes = it[selectedSeasonIndex].second
            // Locates the episode by Episode equality. The callback below takes its ids from the
            // episode itself.
            selectedEpisodeIndex = selectedEpisodes.indexOf(episode)
            getAdEpisodeUrl(episode.seasonId, episode.id)
        }
    }

    /** Steps from index by step through channels (wrapping), plays that channel and re-posts the list so the screen finds its index. */
    fun setNextChannel(step: Int, index: Int, channels: List<ContentModel>) {
        if (channels.isEmpty()) return
        // mod keeps the position non-negative and wraps it. With 5 channels, index 0 and step -1
        // give 4, and index 4 and step 1 give 0.
        contentModel = channels[(index + step).mod(channels.size)]
        channelsLiveData.value = channels
        getChannelUrl(contentModel.id)
    }

    fun resetChannelUrl() {
        // Posts "" rather than null, so getPlaybackUrl for channels then returns "".
        channelUrlLiveData.value = ""
    }

    fun saveSubtitleLanguage(language: String, code: String) {
        viewModelScope.launch {
            prefsSource.putString("subtitle_language", language)
            prefsSource.putString("subtitle_code", code)
        }
    }
}
