package com.dradarex.android.ui

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import backend.BackendServer
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.di.OkHttpModule
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.browse.BrowseViewModel
import com.dradarex.android.ui.favourites.FavoritesViewModel
import com.dradarex.android.ui.grid.CategoryViewModel
import com.dradarex.android.ui.grid.SeeAllContentViewModel
import com.dradarex.android.ui.home.HomeViewModel
import com.dradarex.android.ui.languages.LanguagesViewModel
import com.dradarex.android.ui.search.SearchViewModel
import com.tordanor.fastadd.data.prefs.PrefsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The content screens' view models and their jobs against the backend stand-in. */
@RunWith(AppRunner::class)
class ContentViewModelsTest {
    private val server = BackendServer()
    private lateinit var base: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        base = server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    @After fun stop() = server.stop()

    private fun device(name: String): Pair<MainRepositoryImpl, PrefsSource> {
        val prefs = PrefsSource(app.getSharedPreferences(name, Context.MODE_PRIVATE))
        val http = OkHttpModule().provideHttpClient(CustomHeaderInterceptor(app), AddCookiesInterceptor(prefs),
            AddPrimaryLangInterceptor(prefs), ReceivedCookiesInterceptor(prefs), app)
        val client = NetworkClient(http, Dispatchers.IO).apply { initRestApi(base) }
        return MainRepositoryImpl(client, ContentMapper(), SeasonMapper(), EpisodeMapper()) to prefs
    }

    /** Runs the main looper (where viewModelScope resumes) until the check holds. */
    private fun <T> until(what: String, value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out waiting for $what"); throw AssertionError()
    }

    private fun titles(items: List<ContentModel>?) = items?.map { it.title }

    @Test
    fun homeLoadsRowsOneAtATimeForAGuest() {
        val (repo, prefs) = device("home")
        val vm = HomeViewModel(app, repo, prefs)
        vm.loadHomePage()
        // A guest gets no carousel request and no My List row.
        assertEquals(listOf("Recommended", "Drama", "Comedy series", "News channels", "In English", "Northlight Studio", "New arrivals"),
            until("rows") { vm.homeRows.value }.map { it.title })
        val loaded = (1..7).map {
            vm.loadCategoryData()
            val row = until("row $it") { vm.loadedCategory.value }
            vm.emitNullValues()
            row.first.title to row.second.size
        }
        assertEquals(listOf("Recommended", "Drama", "Comedy series", "News channels", "In English", "Northlight Studio", "New arrivals"), loaded.map { it.first })
        assertEquals(null, vm.carouselData.value)
    }

    @Test
    fun favouritesFollowAddAndRemoveForASignedInUser() {
        val (repo, prefs) = device("fav")
        runBlocking { repo.signIn("ana@example.com", "secret1") }
        prefs.changeSignStatus(true)
        val home = HomeViewModel(app, repo, prefs)
        home.loadHomePage()
        // Signed in: the carousel is fetched and My List stays among the rows.
        until("carousel") { home.carouselData.value }
        assertEquals("My List", until("rows") { home.homeRows.value }[1].title)

        val favourites = FavoritesViewModel(app, repo, prefs)
        val stored = { runBlocking { repo.fetchFavoriteContent(10, 0).data!!.map { it.id } } }
        home.addToFavorites(2, CarouselContentType.Content)
        until("added") { stored().takeIf { it == listOf(2L) } }
        favourites.getContentAvailability()
        val added = until("availability") { favourites.availableContent.value }
        assertEquals(listOf(true, false, false), listOf(added.movies, added.tvShow, added.live))
        favourites.getMovies()
        assertEquals(listOf(2L), favourites.rowContent.value!!.second!!.map { it.id })
        home.removeFromFavorites(2, CarouselContentType.Content)
        until("removed") { stored().takeIf { it.isEmpty() } }
    }

    @Test
    fun searchFindsContentAndKeepsLastSearches() {
        val (repo, prefs) = device("search")
        val vm = SearchViewModel(app, repo, prefs)
        vm.requestSearchContent("late")
        assertEquals(listOf("Late Again"), titles(until("results") { vm.content.value }.contents))
        assertEquals("late", vm.searchQuery)
        vm.setLastSearches(listOf("late", "river"))
        assertEquals(listOf("late", "river"), SearchViewModel(app, repo, prefs).getLastSearches())
    }

    @Test
    fun seeAllPagesTheRowAndFollowsUpdateRow() {
        val (repo, prefs) = device("seeall")
        DataHolder.pageRow = PageRow(0, "Drama", RowContentType.Movie, RowType.Tag, 10)
        val vm = SeeAllContentViewModel(app, repo, prefs)
        val presenter = object : PagingDataPresenter<Pair<ContentModel, Int>>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Pair<ContentModel, Int>>) {}
        }
        vm.viewModelScope.launch { vm.content.collectLatest { presenter.collectFrom(it) } }
        val drama = listOf("River of Stones", "The Long Table", "Monsoon Letters")
        assertEquals(drama, until("page") { presenter.snapshot().items.takeIf { it.isNotEmpty() } }.map { it.first.title })
        vm.updateRow(PageRow(0, "Comedy series", RowContentType.TvShow, RowType.Tag, 11))
        until("next row") { presenter.snapshot().items.map { it.first.title }.takeIf { it.isNotEmpty() && it != drama } }
    }

    @Test
    fun browseCategoriesAndLanguageRowsLoad() {
        val (repo, prefs) = device("browse")
        val browse = BrowseViewModel(app, repo, prefs)
        browse.fetchCategoriesRows()
        val categories = until("categories") { browse.categoriesRows.value }
        browse.loadCategory(0)
        assertEquals(categories[0].title, until("row") { browse.loadedRow.value }.first.title)

        val grid = CategoryViewModel(app, repo, prefs)
        grid.updateRow(PageRow(0, "Drama", RowContentType.Movie, RowType.Tag, 10))
        grid.getMovies()
        assertEquals(listOf("River of Stones", "The Long Table", "Monsoon Letters"), titles(until("tag") { grid.rowContent.value }.second))

        val languages = LanguagesViewModel(app, repo, prefs)
        languages.updateRow(PageRow(0, "In English", RowContentType.Movie, RowType.Collection, 1))
        languages.getTvShows()
        assertEquals(ContentType.TvShows, until("shows") { languages.rowContent.value }.first)
    }
}
