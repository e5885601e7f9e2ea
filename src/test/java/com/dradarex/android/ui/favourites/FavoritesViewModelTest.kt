/*
 * Runs HomeViewModel and FavoritesViewModel over a real MainRepositoryImpl that talks to a local
 * BackendServer, as a signed-in user. device() builds one client stack on its own preferences
 * file, so cookies from sign-in stay with that repository and prefs pair. The test adds a title
 * through Home and confirms it on the server directly through the repository. It then reads the
 * title through the favourites view model and removes it again.
 */
package com.dradarex.android.ui.favourites

import android.content.Context
import android.provider.Settings
import backend.BackendServer
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.di.OkHttpModule
import com.dradarex.android.ui.home.HomeViewModel
import com.tordanor.fastadd.data.prefs.PrefsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import com.dradarex.android.until
import org.robolectric.RuntimeEnvironment

/** My List: a signed-in user's Home and favourites view models against the backend stand-in. */
@RunWith(AppRunner::class)
class FavoritesViewModelTest {
    private val server = BackendServer()
    private lateinit var base: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        // start() returns the server's base URL, which device() later hands to initRestApi.
        base = server.start()
        // Set before any client is built, because CustomHeaderInterceptor takes the app's headers
        // from the device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    @After fun stop() = server.stop()

    /**
     * Each name is a separate SharedPreferences file, so calls with different names act as
     * separate devices with their own cookies and sign-in flag.
     */
    private fun device(name: String): Pair<MainRepositoryImpl, PrefsSource> {
        val prefs = PrefsSource(app.getSharedPreferences(name, Context.MODE_PRIVATE))
        val http = OkHttpModule().provideHttpClient(CustomHeaderInterceptor(app), AddCookiesInterceptor(prefs),
            AddPrimaryLangInterceptor(prefs), ReceivedCookiesInterceptor(prefs), app)
        val client = NetworkClient(http, Dispatchers.IO).apply { initRestApi(base) }
        return MainRepositoryImpl(client, ContentMapper(), SeasonMapper(), EpisodeMapper()) to prefs
    }


    @Test
    fun favouritesFollowAddAndRemoveForASignedInUser() {
        val (repo, prefs) = device("fav")
        // Sign-in stores the session cookie in prefs through ReceivedCookiesInterceptor. The
        // signed-in flag is then set in the same prefs the view models receive.
        runBlocking { repo.signIn("ana@example.com", "secret1") }
        prefs.changeSignStatus(true)
        val home = HomeViewModel(app, repo, prefs)
        home.loadHomePage()
        // Signed in: the carousel is fetched and My List stays among the rows.
        until("carousel") { home.carouselData.value }
        assertEquals("My List", until("rows") { home.homeRows.value }[1].title)

        val favourites = FavoritesViewModel(app, repo, prefs)
        // Reads the first 10 favourites straight from the server, bypassing both view models, so
        // the checks see what was actually stored.
        val stored = { runBlocking { repo.fetchFavoriteContent(10, 0).data!!.map { it.id } } }
        home.addToFavorites(2, CarouselContentType.Content)
        // takeIf turns any other list into null, so until keeps waiting until content 2 alone is
        // stored.
        until("added") { stored().takeIf { it == listOf(2L) } }
        favourites.getContentAvailability()
        val added = until("availability") { favourites.availableContent.value }
        // Content 2 is a movie, so only the movies flag is true.
        assertEquals(listOf(true, false, false), listOf(added.movies, added.tvShow, added.live))
        favourites.getMovies()
        // The second part of rowContent holds the loaded items.
        assertEquals(listOf(2L), until("movies") { favourites.rowContent.value }.second!!.map { it.id })
        home.removeFromFavorites(2, CarouselContentType.Content)
        until("removed") { stored().takeIf { it.isEmpty() } }
    }
}
