/*
 * Drives the TV app the way a remote would, against a local BackendServer, and checks where
 * navigation ends up. start() launches MainActivity under the television qualifiers and builds
 * TvActivity from the intent MainActivity starts, so tv is the activity every helper reads. Input
 * goes through key(), which sends a full press and then calls settle() so server replies and
 * posted work land before the next assertion. view() finds views by id name and texts() finds them
 * by text. Most tests call chooseLanguage() first, because TV home is only reached past the
 * language screen.
 */
package com.dradarex.android

import android.os.Looper
import androidx.core.os.bundleOf
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.creator.CreatorTvFragment
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The TV form from onboarding: the language screen's button, the side bar, Back and the user logo. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvJourneyTest {
    private val server = BackendServer()
    private lateinit var tv: TvActivity

    @Before fun start() {
        server.startForApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a television configuration MainActivity starts another activity rather than staying,
        // and that started intent is used to build TvActivity, so the app's own start path is
        // followed.
        tv = Robolectric.buildActivity(TvActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
    }

    @After fun stop() {
        server.stopForApp()
    }

    /**
     * Each of the 100 rounds advances the paused main looper by 50 ms and then sleeps 20 ms of
     * real time. That is about 5 s of looper time and 2 s of wall time in all, so replies from the
     * server's threads can be posted and then run.
     */
    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    private fun destination() = tv.navController.currentDestination?.id

    /**
     * Walks the window's views breadth first, one level of children per step. A level with no
     * children ends the sequence, because ifEmpty gives null. The sequence is lazy, so a caller's
     * first() stops at the first match.
     */
    private fun texts() = generateSequence(listOf<View>(tv.window.decorView)) { level ->
        level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
    }.flatten().filterIsInstance<TextView>()

    /**
     * Resolves the id from its resource name in the app's package at run time, so tests can name
     * views as strings.
     */
    private fun view(name: String): View = tv.findViewById(tv.resources.getIdentifier(name, "id", tv.packageName))

    /** Picks English, then presses OK on the screen's button (focused from the remote). */
    private fun chooseLanguage() {
        val english = texts().first { it.text.toString() == "English" }
        // The text view may not take clicks itself, so this climbs from it, itself included, to
        // the first clickable view and clicks that.
        generateSequence<View>(english) { it.parent as? View }.first { it.isClickable }.performClick()
        // Focus is taken out of touch mode onto the screen's button, so the DPAD_CENTER below acts
        // on it as a remote's OK would.
        view("container").requestFocusFromTouch()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    private fun key(code: Int) {
        // Both down and up are sent because the platform acts on DPAD_CENTER and Back at key up.
        tv.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        tv.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle()
    }

    @Test
    fun languageChoiceLeadsToTvHome() {
        chooseLanguage()
        assertEquals(R.id.navigation_tv_home, destination())
        // Choosing English stores language id "1" under pref_lang_id in the prefs_key preferences.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("prefs_key", 0).getString("pref_lang_id", null))
    }

    /** Back on a page focuses its bar item (no new navigation); Back on the expanded bar asks to exit: No stays, Yes exits. */
    @Test
    fun backOnTheExpandedBarOpensExit() {
        chooseLanguage()
        // No comes first because Yes leaves the app, so a round after it could not run. stays is
        // the expected value of "still on TV home and not finishing".
        for ((answer, stays) in listOf("noContainer" to true, "yesContainer" to false)) {
            key(KeyEvent.KEYCODE_BACK)
            assertEquals(true, tv.isVerticalNavBarInFullMode())
            // This second Back only opens the exit screen because the first one left the bar
            // expanded.
            key(KeyEvent.KEYCODE_BACK)
            assertEquals(R.id.navigation_exit_tv, destination())
            view(answer).requestFocusFromTouch()
            key(KeyEvent.KEYCODE_DPAD_CENTER)
            // For Yes the check passes when the activity is finishing or has left TV home.
            assertEquals(stays, destination() == R.id.navigation_tv_home && !tv.isFinishing)
        }
    }

    /**
     * Focus that comes to the bar from the page or by itself (as while pages are swapped) opens nothing; a move
     * within the bar opens the item's screen.
     */
    @Test
    fun barItemOpensItsScreen() {
        chooseLanguage()
        // Plain requestFocus puts focus on the bar without a move inside it, so home must stay. It
        // also places focus in the bar, which makes the next focus change a move within the bar.
        view("searchIcon").requestFocus()
        settle()
        assertEquals(R.id.navigation_tv_home, destination())
        view("tvShowsIcon").requestFocusFromTouch()
        settle()
        assertEquals(R.id.navigation_tv_shows, destination())
    }

    /** A guest's user logo opens Settings, whose sign-in item opens the QR sign-in screen. */
    @Test
    fun userLogoOpensSettingsAndQrSignIn() {
        chooseLanguage()
        view("vEmptyUserLogo").apply { requestFocusFromTouch(); performClick() }
        settle()
        assertEquals(R.id.navigation_logout_tv, destination())
        view("logoutContainer").apply { requestFocusFromTouch(); performClick() }
        settle()
        assertEquals(R.id.navigation_tv_qr_code, destination())
    }

    /** A show's details open its seasons, which list the season's episodes. */
    @Test
    fun seasonsListTheirEpisodes() {
        chooseLanguage()
        // Goes straight to the details of show 201 rather than browsing to it.
        tv.navController.navigate(R.id.navigation_details_tv, bundleOf("content_id" to 201L, "content_type" to "TvShows"))
        settle()
        view("selectSeasonContainer").apply { requestFocusFromTouch(); performClick() }
        settle()
        assertEquals(R.id.navigation_select_season_tv, destination())
        // Takes every view with id code in breadth-first order, which for one list is the row
        // order.
        val codes = texts().filter { it.id == R.id.code }.map { it.text.toString() }.toList()
        assertEquals(listOf("S1:E1", "S1:E2", "S1:E3"), codes)
    }

    /** A movie's creator button opens the creator's page: several genres as rows, one as a grid, of its own titles. */
    @Test
    fun creatorPageShowsItsOwnTitles() {
        chooseLanguage()
        // Opens a movie's details, presses its creator button and returns the hosted screen. The
        // cast fails if the creator page did not open.
        fun creatorOf(movie: Long): CreatorTvFragment {
            tv.navController.navigate(R.id.navigation_details_tv, bundleOf("content_id" to movie, "content_type" to "Movies"))
            settle()
            view("creatorContainer").apply { requestFocusFromTouch(); performClick() }
            settle()
            return tv.navHostFragment.childFragmentManager.fragments.first() as CreatorTvFragment
        }
        val northlight = creatorOf(2).viewModel
        // Flattens the view model's saved rows, for shows or for movies, into genre title paired
        // with item titles, so order and content compare as plain lists.
        val rows = { shows: Boolean -> (if (shows) northlight.savedTvShowRows else northlight.savedMovieRows).map { (genre, items) -> genre.title to items.map { it.title } } }
        // The creator of movie 2 has several genres, so the page shows rows, and a title in two
        // genres appears in each of them.
        assertEquals(listOf("Drama" to listOf("River of Stones", "The Long Table", "Monsoon Letters"), "Comedy" to listOf("The Long Table"),
            "Documentary" to listOf("Salt and Wind")), rows(false))
        view("tvShowsTab").performClick()
        settle()
        assertEquals(listOf("Drama" to listOf("Harbour Lights")), rows(true))
        // The creator of movie 4 has a single genre, so it gets a grid. The same adapter is read
        // again after the tab switch, so the test needs it reused with its paging data replaced.
        val grid = creatorOf(4).binding.gridList.adapter as PagingGridListAdapter
        assertEquals(listOf("Office Hours", "Late Again"), grid.snapshot().items.map { it.title })
        view("tvShowsTab").performClick()
        settle()
        assertEquals(listOf("Flatmates"), grid.snapshot().items.map { it.title })
    }
}
