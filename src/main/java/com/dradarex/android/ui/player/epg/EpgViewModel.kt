/*
 * Fetches EPG programmes by POSTing channel EPG ids and a date range, then publishes the results
 * through LiveData. requestProgrammes builds the JSON body and passes the caller's listeners to
 * the network service. getAllChannelsProgrammes posts the raw response, or null on error, to
 * allChannelsProgram. getChannelProgrammes feeds programState through ProgramArrayHandler and
 * EmptyProgramHandler, which both get this view model. The remaining vars keep scroll, player and
 * analytics flags for the screen.
 */
package com.dradarex.android.ui.player.epg

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.ExoPlayer
import com.tordanor.fastadd.data.network.FastAddNetworkService
import com.tordanor.fastadd.data.network.NetworkRequestType
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class EpgViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource,
    private val networkService: FastAddNetworkService,
) : BaseViewModel(app, repository, prefsSource) {

    var firstVisibleItemPosition = 0
    var scrollOffset = 0
    var isPlayerOpenSent: Boolean = false
    var isFullPlayerOpened: Boolean = false
    var trackPlayStartEvent: Boolean = false
    var channel: ContentModel? = null
    var exoPlayer: ExoPlayer? = null

    /**
     * This is left public and mutable so that the handlers given this view model can post to it.
     * Observers read it through channelProgram.
     */
    val programState = MutableLiveData<EpgProgramState>()
    val channelProgram: LiveData<EpgProgramState> = programState

    private val _allChannelsProgram = MutableLiveData<JSONObject>()
    val allChannelsProgram: LiveData<JSONObject> = _allChannelsProgram

    var selectedDayTitle: String = ""

    fun requestProgrammes(
        channelsEpgIds: List<String>,
        fromDate: String,
        toDate: String,
        responseListener: (JSONObject?) -> Unit,
        errorListener: (JSONObject?) -> Unit
    ) {
        // For example, ids ["a","b"] give {"toDate":…,"fromDate":…,"channelEpgIds":["a","b"]}. An
        // empty list sends an empty array.
        val jsonArray = JSONArray()
        channelsEpgIds.forEach {
            jsonArray.put(it)
        }

        val postParameters = JSONObject()
        postParameters.put("toDate", toDate)
        postParameters.put("fromDate", fromDate)
        postParameters.put("channelEpgIds", jsonArray)

        networkService.makeApiRequest(
            "/api/web/live-channels/programmes",
            NetworkRequestType.POST.toString(),
            postParameters.toString(),
            null,
            responseListener,
            errorListener
        )
    }

    fun getAllChannelsProgrammes(
        epgIds: List<String>,
        fromDate: String,
        toDate: String,
    ) {
        requestProgrammes(
            epgIds,
            fromDate,
            toDate,
            responseListener = { response -> _allChannelsProgram.postValue(response) },
            errorListener = { _allChannelsProgram.postValue(null) }
        )
    }

    fun getChannelProgrammes(epgIds: List<String>?, fromDate: String, toDate: String) {
        // When there are no ids, no request is made and an EpgProgram holding null is published
        // right away.
        epgIds
            ?: return programState.postValue(EpgProgramState.EpgProgram(program = null))

        requestProgrammes(
            epgIds,
            fromDate,
            toDate,
            responseListener = ProgramArrayHandler(epgIds, this),
            errorListener = EmptyProgramHandler(this)
        )
    }

    fun setLoadingState() = programState.postValue(EpgProgramState.Loading)
}
