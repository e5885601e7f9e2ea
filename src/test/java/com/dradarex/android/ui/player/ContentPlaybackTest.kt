/*
 * Builds a MainRepositoryImpl over the app's OkHttp stack against a local BackendServer and uses
 * it for two checks. The first is EpgViewModel's answer for a channel with no EPG ids; the second
 * is FastAddNetworkService filling a path placeholder. The server's request log lets the first
 * test prove that no programme request was sent.
 */
package com.dradarex.android.ui.player

import android.content.Context
import android.provider.Settings
import backend.BackendServer
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.di.OkHttpModule
import com.dradarex.android.ui.player.epg.EpgProgramState
import com.dradarex.android.ui.player.epg.EpgViewModel
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.data.network.FastAddNetworkService
import com.tordanor.fastadd.data.prefs.PrefsSource
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import com.dradarex.android.until
import org.robolectric.RuntimeEnvironment

/** The EPG's branch for a channel without EPG ids, and the FastAdd requests' path placeholder, against the backend stand-in. */
@RunWith(AppRunner::class)
class ContentPlaybackTest {
    private val server = BackendServer()
    private lateinit var base: String
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var repo: MainRepositoryImpl
    private lateinit var prefs: PrefsSource

    /**
     * Each test gets a fresh repository and prefs, and the same prefs also back the FastAdd
     * interceptors.
     */
    @Before fun start() {
        base = server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        prefs = PrefsSource(app.getSharedPreferences("playback", Context.MODE_PRIVATE))
        val http = OkHttpModule().provideHttpClient(CustomHeaderInterceptor(app), AddCookiesInterceptor(prefs),
            AddPrimaryLangInterceptor(prefs), ReceivedCookiesInterceptor(prefs), app)
        repo = MainRepositoryImpl(NetworkClient(http, Dispatchers.IO).apply { initRestApi(base) },
            ContentMapper(), SeasonMapper(), EpisodeMapper())
    }
    @After fun stop() = server.stop()


    /**
     * The FastAdd library has its own interceptor classes with the same names, so they are written
     * fully qualified, and all four share this test's prefs.
     */
    private fun fastAddService() = FastAddNetworkService(com.tordanor.fastadd.data.network.interceptors.ReceivedCookiesInterceptor(prefs),
        com.tordanor.fastadd.data.network.interceptors.CustomHeaderInterceptor(app), com.tordanor.fastadd.data.network.interceptors.AddCookiesInterceptor(prefs),
        com.tordanor.fastadd.data.network.interceptors.AddPrimaryLangInterceptor(prefs))

    @Test
    fun epgWithoutChannelIdsGivesAnEmptyProgramWithoutARequest() {
        val vm = EpgViewModel(app, repo, prefs, fastAddService())
        // A null id and empty strings leave nothing to ask the server for.
        vm.getChannelProgrammes(null, "", "")
        assertEquals(EpgProgramState.EpgProgram(null), until("empty") { vm.channelProgram.value })
        // No logged request may mention programmes, so the empty answer was reached without
        // calling the server.
        assertTrue(server.requests.none { "programmes" in it })
    }

    @Test
    fun fastAddRequestFillsThePathPlaceholderWithTheSavedValue() {
        // Both values are set on FastAdd itself before the request, and the placeholder takes its
        // value from urlPathVariables.
        FastAdd.urlForRequest = base
        FastAdd.urlPathVariables = mutableListOf("100")
        var creator: org.json.JSONObject? = null
        // The {id} in the path is filled with 100, and onSuccess receives the parsed JSON body.
        fastAddService().makeApiRequest("/api/web/creators/{id}", "GET", "", null, onSuccess = { creator = it })
        // A payload id of 100 shows that the filled path reached the server.
        assertEquals(100L, until("creator") { creator }.getJSONObject("payload").getLong("id"))
    }
}
