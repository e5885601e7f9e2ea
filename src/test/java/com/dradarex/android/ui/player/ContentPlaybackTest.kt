package com.dradarex.android.ui.player

import android.content.Context
import android.os.Looper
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
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.details.DetailsViewModel
import com.dradarex.android.ui.live.LiveViewModel
import com.dradarex.android.ui.player.epg.EpgProgramState
import com.dradarex.android.ui.player.epg.EpgViewModel
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.data.network.FastAddNetworkService
import com.tordanor.fastadd.data.prefs.PrefsSource
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Details, player, EPG and live view models with their loaders against the backend stand-in. */
@RunWith(AppRunner::class)
class ContentPlaybackTest {
    private val server = BackendServer()
    private lateinit var base: String
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var repo: MainRepositoryImpl
    private lateinit var prefs: PrefsSource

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

    private fun <T> until(what: String, value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out waiting for $what"); throw AssertionError()
    }

    private fun fastAddService() = FastAddNetworkService(com.tordanor.fastadd.data.network.interceptors.ReceivedCookiesInterceptor(prefs),
        com.tordanor.fastadd.data.network.interceptors.CustomHeaderInterceptor(app), com.tordanor.fastadd.data.network.interceptors.AddCookiesInterceptor(prefs),
        com.tordanor.fastadd.data.network.interceptors.AddPrimaryLangInterceptor(prefs))

    @Test
    fun detailsLoadAMovieAndItsRecommendations() {
        val vm = DetailsViewModel(app, repo, prefs)
        vm.loadMovieDetails(2)
        assertEquals(2L, until("details") { vm.contentDetails.value }.id)
        vm.loadRecommendedContent(ContentType.Movies)
        assertTrue(until("recommended") { vm.recommendedListData.value?.takeIf { it.isNotEmpty() } }.isNotEmpty())
    }

    @Test
    fun playerGetsChannelUrlAndKeepsItWhenARequestFails() {
        val vm = PlayerViewModel(app, repo, prefs)
        vm.getChannelUrl(300)
        assertEquals("$base/streams/ch300.m3u8", until("url") { vm.channelUrl.value })
        vm.getChannelUrl(999)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("$base/streams/ch300.m3u8", vm.channelUrl.value)
        vm.getEpisodeUrl(200, 2001, 20012)
        assertEquals("$base/streams/ep20012.m3u8", until("episode url") { vm.episodeUrl.value })
    }

    @Test
    fun playerLoadsSeasonsWithTheirEpisodesInOrder() {
        val vm = PlayerViewModel(app, repo, prefs)
        vm.getSeasonsAndEpisodes(200)
        val seasons = until("seasons") { vm.seasonsAndEpisodes.value }
        assertEquals(listOf("Season 1" to listOf("High Tide", "The Lighthouse"), "Season 2" to listOf("Low Water")),
            seasons.map { (s, e) -> s.title to e.map { it.title } })
    }

    @Test
    fun epgRequestsProgrammesThroughFastAddPerChannel() {
        FastAdd.urlForRequest = base
        val vm = EpgViewModel(app, repo, prefs, fastAddService())
        vm.getChannelProgrammes(listOf("lb_news"), "2026-01-10T00:00:00Z", "2026-01-10T23:59:00Z")
        val program = until("programmes") { (vm.channelProgram.value as? EpgProgramState.EpgProgram)?.program }
        assertTrue(program.length() > 0)
        vm.getChannelProgrammes(null, "", "")
        assertEquals(EpgProgramState.EpgProgram(null), until("empty") { vm.channelProgram.value?.takeIf { it != EpgProgramState.EpgProgram(program) } })
    }

    @Test
    fun fastAddRequestFillsThePathPlaceholderWithTheSavedValue() {
        FastAdd.urlForRequest = base
        FastAdd.urlPathVariables = mutableListOf("100")
        var creator: org.json.JSONObject? = null
        fastAddService().makeApiRequest("/api/web/creators/{id}", "GET", "", null, onSuccess = { creator = it })
        assertEquals(100L, until("creator") { creator }.getJSONObject("payload").getLong("id"))
    }

    @Test
    fun liveFetchesAllChannels() {
        val vm = LiveViewModel(app, repo, prefs, fastAddService())
        vm.fetchAllChannels()
        assertEquals(listOf("Loopback News", "Comedy Plus", "Sports Arena"), until("channels") { vm.allChannels.value }.map { it.title })
    }
}
