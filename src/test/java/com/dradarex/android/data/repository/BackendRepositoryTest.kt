package com.dradarex.android.data.repository

import android.content.Context
import android.provider.Settings
import backend.BackendServer
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.network.ContentPagingSource
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.network.ResultWrapper
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.dradarex.android.di.OkHttpModule
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tordanor.fastadd.data.prefs.PrefsSource
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.paging.PagingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment

/** The app's NetworkClient and MainRepositoryImpl against the backend stand-in. */
@RunWith(AppRunner::class)
class BackendRepositoryTest {
    private val server = BackendServer()
    private lateinit var base: String

    @Before fun start() {
        base = server.start()
        // A device has an ANDROID_ID; the app's headers are built from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    @After fun stop() = server.stop()

    /** A device: its own prefs (cookies), the app's OkHttp client, NetworkClient and repository. */
    private fun device(name: String, url: String = base): Pair<NetworkClient, MainRepositoryImpl> {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PrefsSource(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        val http = OkHttpModule().provideHttpClient(CustomHeaderInterceptor(context), AddCookiesInterceptor(prefs),
            AddPrimaryLangInterceptor(prefs), ReceivedCookiesInterceptor(prefs), context)
        val client = NetworkClient(http, Dispatchers.IO).apply { initRestApi(url) }
        return client to MainRepositoryImpl(client, ContentMapper(), SeasonMapper(), EpisodeMapper())
    }

    @Test
    fun browseAreasParse() = runBlocking {
        val repo = device("browse").second
        val home = repo.fetchHomePageRows().data!!
        assertEquals(RowType.Recommended to RowContentType.Movie, home.rows[0].rowEntityType to home.rows[0].rowContentType)
        assertEquals(listOf("River of Stones", "Harbour Lights", "Salt and Wind"), repo.fetchCarouselById(home.carouselId).data!!.items.map { it.title })
        assertEquals(listOf("River of Stones", "The Long Table", "Monsoon Letters"), repo.fetchContentByTag(10, 10, 0, "id", "ASC").data!!.map { it.title })
        assertEquals(listOf("Drama", "Comedy"), repo.fetchCategories("id", "ASC", true, 0, 2).data!!.map { it.title })
        assertEquals(listOf("Hindi", "Spanish"), repo.fetchLanguages(2, 1, "id", "ASC", true).data!!.map { it.title })
        val movie = repo.fetchContentDetails(3, "params").data!!
        assertEquals(listOf("1h 25m", "Northlight Studio", "Spanish"), listOf(movie.duration, movie.creator!!.name, movie.collections[0].title))
        val creator = repo.fetchCreatorInfo(100).data!!
        assertEquals(listOf(1L, 2L, 3L, 5L) to "instagram", creator.content.map { it.id } to creator.socialMediaLinks[0].socialMedia?.alias)
        assertEquals(listOf("Comedy", "News", "Sports"), repo.fetchTagLiveCategories().data!!.map { it.title })
    }

    @Test
    fun showsLiveAndSearchParse() = runBlocking {
        val repo = device("shows").second
        val seasons = repo.fetchTvShowSeasons(200, true).data!!
        assertEquals(listOf(2, 1), seasons.map { it.episodesCount })
        val episodes = repo.fetchTvShowSeasonEpisodes(200, seasons[0].id, 0, 10).data!!
        assertEquals(listOf("High Tide", "The Lighthouse"), episodes.map { it.title })
        assertEquals("$base/streams/ep20012.m3u8", repo.getEpisodeUrl(200, 2001, 20012, "params").data)
        assertEquals(listOf(300L), repo.fetchLiveCategories().data!!.first { it.title == "News" }.channelIds)
        assertEquals("$base/streams/ch301.m3u8", repo.getChannelUrl(301, "params").data)
        val found = repo.searchContent("late", 10, 0).data!!
        assertEquals(listOf("Late Again"), found.contents.map { it.title })
        assertTrue(found.tvShows.isEmpty() && found.creators.isEmpty())
    }

    @Test
    fun pagingSourcePagesByOffset() = runBlocking {
        val source = ContentPagingSource(device("paging").first, PageRow(0, "", RowContentType.Movie, RowType.Content))
        val first = source.load(PagingSource.LoadParams.Refresh(null, 4, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(1L, 2L, 3L, 4L) to 4, first.data.map { it.first.id } to first.nextKey)
        val last = source.load(PagingSource.LoadParams.Append(4, 4, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(5L, 6L) to null, last.data.map { it.first.id } to last.nextKey)
    }

    @Test
    fun signInFavouritesAndLogout() = runBlocking {
        val repo = device("ana").second
        val wrong = repo.signIn("ana@example.com", "nope")
        assertEquals("400" to "Wrong email or password", wrong.errorCode to wrong.error)
        assertEquals(false, repo.signIn("ana@example.com", "secret1").data!!.isFirstLogin)
        assertEquals("Ana", repo.getUserInfo().data!!.firstName)
        assertTrue(repo.addMovieToFavorites(2).isSuccessFull())
        assertEquals(listOf(2L to true), repo.fetchFavoriteContent(10, 0).data!!.map { it.id to it.isFavorite })
        repo.removeMovieFromFavorites(2)
        assertTrue(repo.fetchFavoriteContent(10, 0).data!!.isEmpty())
        repo.logout()
        assertEquals("401", repo.getCurrentUserInfo().errorCode)
    }

    @Test
    fun signUpAddsAUserOnce() = runBlocking {
        val repo = device("new").second
        assertTrue(repo.signUp("new@example.com", "secret3", "New", "User").isSuccessFull())
        assertEquals("409", repo.signUp("new@example.com", "secret3").errorCode)
        assertEquals(true, repo.signIn("new@example.com", "secret3").data!!.isFirstLogin)
    }

    @Test
    fun qrCodeScannedByAPhoneSignsTheTvIn() = runBlocking {
        val tv = device("tv").second
        val phone = device("phone").second
        assertEquals("QR0001", tv.checkIsQrCodeScanned().errorCode)
        val png = ImageIO.read(Base64.getDecoder().decode(tv.generateQrCode().data!!.qrCode).inputStream())
        val pixels = png.getRGB(0, 0, png.width, png.height, null, 0, png.width)
        val url = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(png.width, png.height, pixels)))).text
        assertEquals(false, tv.checkIsQrCodeScanned().data!!.scanned)
        phone.signIn("raj@example.com", "secret2")
        assertTrue(phone.signInWithQrCode(url.substringAfter("token=")).isSuccessFull())
        assertEquals(true, tv.checkIsQrCodeScanned().data!!.scanned)
        assertEquals("raj@example.com", tv.getCurrentUserInfo().data!!.email)
        assertEquals("QR0003", phone.signInWithQrCode(url.substringAfter("token=")).errorCode)
    }

    @Test
    fun noServerGivesANetworkError() = runBlocking {
        val port = java.net.ServerSocket(0).use { it.localPort }
        assertTrue(device("offline", "http://127.0.0.1:$port").first.getUserInfo() is ResultWrapper.NetworkError)
    }
}
