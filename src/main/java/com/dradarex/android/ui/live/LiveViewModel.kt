/*
 * Holds the state of a live-channel guide screen: categories, all channels, favorite channels and
 * programme-guide results, each kept in a public MutableLiveData beside a read-only LiveData view.
 * The three fetch methods launch a fetcher in viewModelScope and hand it this view model. The
 * programme request goes through the network service with callbacks that also receive this view
 * model. resetData clears the loaded data only when the stored language preference has changed
 * since the last check. The plain var fields keep selection, focus, scroll, dialog and player
 * state in the view model, which outlives the screen's views.
 */
package com.dradarex.android.ui.live

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.tordanor.fastadd.data.network.FastAddNetworkService
import com.tordanor.fastadd.data.network.NetworkRequestType
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import com.dradarex.android.ui.models.Program
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.live.epg.CategoriesFetcher
import app.live.epg.ChannelsFetcher
import app.live.epg.EpgResponseCallback
import app.live.epg.FavoritesFetcher
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class LiveViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource,
    private val networkService: FastAddNetworkService,
) : BaseViewModel(app, repository, prefsSource) {
    /**
     * Starts as null, and resetData sets it back to null, so observers see null both before
     * loading and after a language change.
     */
    val categoriesMutable: MutableLiveData<List<Category>?> = MutableLiveData()
    val categories: LiveData<List<Category>?> = categoriesMutable
    val allChannelsMutable: MutableLiveData<List<ContentModel>?> = MutableLiveData()
    val allChannels: LiveData<List<ContentModel>?> = allChannelsMutable
    val myListChannelsMutable: MutableLiveData<List<ContentModel>?> = MutableLiveData()
    val myListChannels: LiveData<List<ContentModel>?> = myListChannelsMutable
    /**
     * The pair starts unset, and resetData sets it to (null, false).
     */
    val categoryChannelsProgramMutable: MutableLiveData<Pair<JSONObject?, Boolean>> = MutableLiveData()
    val categoryChannelsProgram: LiveData<Pair<JSONObject?, Boolean>> = categoryChannelsProgramMutable
    var selectedCategoryChannels: MutableList<ContentModel> = mutableListOf()
    var liveProgram: Program? = null

    var showDialog = false
    var dialogProgram: Program? = null
    var dialogChannel: ContentModel? = null
    val rowsPrograms = mutableMapOf<Int, List<Program>>()
    val rowsWidths = mutableMapOf<Int, List<Int>>()
    var isTimeLineCollapsed = false

    private val requestedEpgIds = mutableListOf<String>()
    /**
     * Holds the language id read at construction, which resetData compares against the current
     * preference.
     */
    private var prefLangId = ""

    var tableHorizontalScrollValue = 0
    var tableVerticalScrollValue = 0
    var wasOrientationVertical = false
    var prevScreenWidth = 0

    var prevNavigateScreen = ""

    init {
        prefLangId = prefsSource.getString("pref_lang_id")
    }

    /**
     * Sends one POST to the programmes endpoint with the two date strings passed through unchanged
     * and the EPG ids as a JSON array. Both callbacks are built from this view model and
     * isCategoryChanged and differ only in their final argument.
     */
    fun getCategoryChannelsProgrammes(isCategoryChanged: Boolean, isTableUpdating: Boolean, epgIds: List<String>, fromDate: String, toDate: String) {
        // List equality compares elements in order. Requesting ["a", "b"] twice with both flags
        // false sends nothing the second time, but ["b", "a"] is a new request.
        if (requestedEpgIds != epgIds || isCategoryChanged || isTableUpdating) {
            // The remembered ids are cleared before the empty check. An empty list therefore sends
            // nothing but forgets the last ids, so the next call with those ids requests them
            // again.
            requestedEpgIds.clear()
            if (epgIds.isNotEmpty()) {
                requestedEpgIds.addAll(epgIds)

                val successCallback = EpgResponseCallback(this, isCategoryChanged, 0)
                val failureCallback = EpgResponseCallback(this, isCategoryChanged, 1)
                val epgIdsJsonArray = JSONArray()
                epgIds.forEach {
                    epgIdsJsonArray.put(it)
                }
                networkService.makeApiRequest(
                    "/api/web/live-channels/programmes",
                    NetworkRequestType.POST.toString(),
                    JSONObject().also { json ->
                        json.put("toDate", toDate)
                        json.put("fromDate", fromDate)
                        json.put("channelEpgIds", epgIdsJsonArray)
                    }.toString(),
                    null,
                    successCallback,
                    failureCallback
                )
            }
        }
    }

    var exoPlayer: ExoPlayer? = null
    var isPlayerOpenSent = false
    var isFullPlayerOpened = false
    var trackPlayStartEvent = false

    var selectedCategory: Category? = null
    var selectedChannel: ContentModel? = null
    var selectedRowIndex: Int = 0
    var selectedCardIndex: Int = 0
    var focusedRowIndex = 0
    var focusedCardIndex = 0

    fun fetchAllChannels() {
        // The fetch runs in this view model's scope, so the request lives only as long as it.
        viewModelScope.launch { ChannelsFetcher(this@LiveViewModel).fetch() }
    }

    fun fetchMyListChannels() {
        viewModelScope.launch { FavoritesFetcher(this@LiveViewModel).fetch() }
    }

    fun getLiveCategories() {
        viewModelScope.launch { CategoriesFetcher(this@LiveViewModel).fetch() }
    }

    /**
     * Acts only when the preference differs from prefLangId, so calling it repeatedly without a
     * language change leaves all state intact.
     */
    fun resetData() {
        val newLang = prefsSource.getString("pref_lang_id")
        if (newLang != prefLangId) {
            prefLangId = newLang
            // Uses setValue, which LiveData allows only on the main thread.
            categoriesMutable.value = null
            allChannelsMutable.value = null
            myListChannelsMutable.value = null
            categoryChannelsProgramMutable.value = Pair(null, false)
            selectedChannel = null
            focusedRowIndex = 0
            focusedCardIndex = 0
        }
    }

    companion object {
        const val CHANNELS_LIMIT = 500
        const val CHANNELS_OFFSET = 0
    }
}
