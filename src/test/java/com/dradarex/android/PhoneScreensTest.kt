package com.dradarex.android

import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity
import java.io.File
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The phone's screens as a guest reaches them from Home (onboarding: English, Continue), against the
 * backend stand-in: the bottom tabs, the rows, search, a genre link, see-all paging, the details
 * actions, the Languages tabs and the Recommends screen; and Browse, which only TvActivity hosts.
 */
@RunWith(AppRunner::class)
class PhoneScreensTest {
    private var server = BackendServer()
    private lateinit var activity: BaseActivity
    private val main get() = activity as MainActivity

    private fun launch(catalogue: File? = null) {
        catalogue?.let { server = BackendServer(it.path) }
        server.startForApp()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun start(catalogue: File? = null) {
        launch(catalogue)
        tap("English")
        tap("Continue")
        waitFor { destination == R.id.navigation_home && texts().contains("New arrivals") }
    }

    @After fun stop() {
        server.stopForApp()
        DataHolder.isPlayerOpen = false
    }

    private val destination get() = activity.navController.currentDestination?.id

    /** Lets the main looper run in real time until the condition holds (at most 20 s). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun views(v: View = activity.window.decorView): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    private fun find(label: String, root: View = activity.window.decorView) = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == label }
        ?: views(root).firstOrNull { it.id > 0 && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == label }

    private fun view(idName: String, root: View = activity.window.decorView): View {
        waitFor { find(idName, root) != null }
        return find(idName, root)!!
    }

    /** Clicks the view with that text (or id name), or its nearest clickable parent. */
    private fun tap(label: String) {
        generateSequence(view(label)) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A finger on the middle of the view with that text (or id name), or of its nearest clickable parent: fails where
     * that is 0 px, not wholly inside its window, or where the touch goes to another view lying over it.
     */
    private fun touch(label: String, root: View = activity.window.decorView) {
        val target = generateSequence(view(label, root)) { it.parent as? View }.first { it.isClickable }
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val place = "$label: ${target.width}x${target.height} px at ${at.toList()} in a window of ${root.width}x${root.height}"
        assertTrue(place, target.width > 0 && target.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + target.width <= root.width && at[1] + target.height <= root.height)
        var clicked = false
        val own = target.accessibilityDelegate
        target.accessibilityDelegate = object : View.AccessibilityDelegate() { // performClick reports its click here
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
                own?.sendAccessibilityEvent(host, eventType) ?: super.sendAccessibilityEvent(host, eventType)
            }
        }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, at[0] + target.width / 2f, at[1] + target.height / 2f, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        target.accessibilityDelegate = own
        assertTrue("$place: the touch went to a view over it", clicked)
    }

    private fun search(query: String) {
        (view("searchEdit") as EditText).apply { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
    }

    /**
     * On a phone of 360 by 740 dp, drawn as a device draws it, each control of the first screens takes a finger's
     * touch: onboarding, the bottom tabs, the Languages dropdown and its dialog's Close, a guest's My List (sign in)
     * and its Sign up.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhoneReachesItsFirstScreensByTouch() {
        launch()
        touch("English")
        touch("Continue")
        waitFor { destination == R.id.navigation_home && texts().contains("New arrivals") }
        touch("navigation_languages")
        waitFor { texts().contains("River of Stones") }
        touch("English")
        val dialog = ShadowDialog.getLatestDialog()
        touch("Close", dialog.window!!.decorView)
        waitFor { !dialog.isShowing }
        touch("navigation_favorites")
        waitFor { destination == R.id.navigation_sign_in }
        touch("Sign up")
        waitFor { destination == R.id.navigation_sign_up }
    }

    @Test
    fun bottomTabsOpenTheirScreens() {
        start()
        val tabs = listOf(
            R.id.navigation_categories to R.id.navigation_categories,
            R.id.navigation_languages to R.id.navigation_languages,
            R.id.navigation_live to R.id.navigation_live,
            R.id.navigation_favorites to R.id.navigation_sign_in, // a guest's My List asks to sign in
            R.id.navigation_home to R.id.navigation_home,
        )
        for ((item, screen) in tabs) {
            main.binding.bottomNavView.selectedItemId = item
            waitFor { destination == screen }
        }
    }

    /** Every Home row shows its cards; a card's creator name opens the creator page, whose tabs switch. */
    @Test
    fun homeRowsShowCardsAndTheCreatorNameOpensTheCreator() {
        start()
        val stack = view("categoriesStack") as ViewGroup
        waitFor { stack.childCount == 7 } // the guest's rows: all but My List
        (0 until stack.childCount).forEach { assertTrue((stack.getChildAt(it).findViewById<RecyclerView>(R.id.list).adapter?.itemCount ?: 0) > 1) }
        tap("creatorName")
        waitFor { texts().contains("An independent studio making dramas and documentaries.") }
        assertEquals(R.id.navigation_creator, destination)
        tap("TV Shows")
        waitFor { texts().contains("Harbour Lights") }
        tap("Instagram")
        assertEquals("https://social.example/northlight", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun searchSaysWhenNothingMatchesAndOpensAFoundShow() {
        start()
        tap("searchBtn")
        search("zzqx")
        waitFor { texts().contains("No search results") }
        search("harbour")
        waitFor { texts().contains("Harbour Lights") }
        tap("Harbour Lights")
        waitFor { texts().contains("A port town's secrets come ashore one tide at a time.") }
        assertEquals(R.id.navigation_details, destination)
    }

    /** Browse (the scripts' "Br", a TV screen) asks for each category's row once the one before has loaded. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun browseLoadsItsRowsOneAfterAnother() {
        launch()
        activity = Robolectric.buildActivity(TvActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { destination == R.id.navigation_choose_language_tv }
        activity.navController.navigate(R.id.navigation_browse)
        waitFor { texts().containsAll(listOf("Drama", "Comedy", "Documentary")) } // News and Sports tag no movie
        assertEquals(3, (view("categoriesStack") as ViewGroup).childCount)
    }

    /** A genre link on Details opens that genre's grid, with its content types as tabs. */
    @Test
    fun genreLinkOpensItsGrid() {
        start()
        tap("image")
        waitFor { texts().contains("Play") }
        val genres = view("genresText") as TextView
        (genres.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(genres) }
        waitFor { destination == R.id.navigation_category && texts().containsAll(listOf("Drama", "River of Stones", "TV Shows")) }
        tap("TV Shows")
        waitFor { texts().contains("Harbour Lights") }
    }

    /** See all on a row of more than 36 items opens its grid, which loads the next page as it scrolls, its rows evenly spaced. */
    @Test
    fun seeAllPagesThroughALongRow() {
        val file = File.createTempFile("catalogue", ".json").apply { deleteOnExit() }
        val catalogue = Json.parseToJsonElement(File("stubs/backend/catalogue.json").readText()).jsonObject
        val movies = catalogue["movies"]!!.jsonArray
        val more = (1..120).map { JsonObject(movies[0].jsonObject + ("id" to JsonPrimitive(1000 + it))) } // River of Stones, a drama
        file.writeText(JsonObject(catalogue + ("movies" to JsonArray(movies + more))).toString())
        start(file)
        main.binding.bottomNavView.selectedItemId = R.id.navigation_categories
        waitFor { texts().contains("Documentary") }
        tap("seeAll") // the first row: Drama, 123 movies
        waitFor { destination == R.id.navigation_all_content && texts().contains("Drama") }
        val grid = view("list") as RecyclerView
        waitFor { grid.adapter!!.itemCount == 108 } // the first load: three pages of 36
        val margin = { at: Int -> waitFor { grid.findViewHolderForAdapterPosition(at) != null }
            (grid.findViewHolderForAdapterPosition(at)!!.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin }
        val rowMargin = margin(0)
        grid.scrollToPosition(107)
        waitFor { grid.adapter!!.itemCount == 123 }
        assertEquals(rowMargin, margin(107)) // the row that was last keeps no last row's margin once the next page is under it
    }

    @Test
    fun detailsActionsReachInfoCreatorAndPlayer() {
        start()
        tap("image")
        waitFor { texts().containsAll(listOf("River of Stones", "Play", "Info", "Salt and Wind")) } // Salt and Wind: a recommended title
        tap("Info")
        waitFor { destination == R.id.navigation_movie_info }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { destination == R.id.navigation_details && texts().contains("Play") }
        tap("Play") // the phone player opens once the device has turned to landscape
        assertTrue(DataHolder.isPlayerOpen)
        assertEquals(1L, DataHolder.playerContentModel?.id)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }

    /** Languages: the tabs switch the content; the dropdown's list (script 0000023) changes the language. */
    @Test
    fun languagesTabsAndDropdownSwitchTheirContent() {
        start()
        main.binding.bottomNavView.selectedItemId = R.id.navigation_languages
        waitFor { texts().contains("River of Stones") }
        tap("TV Shows")
        waitFor { texts().contains("Harbour Lights") && !texts().contains("River of Stones") }
        tap("Channels")
        waitFor { texts().contains("Loopback News") }
        tap("Movies")
        tap("English")
        val dialog = ShadowDialog.getLatestDialog()
        val hindi = { views(dialog.window!!.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Hindi" } }
        waitFor { hindi() != null }
        generateSequence<View>(hindi()) { it.parent as? View }.first { it.isClickable }.performClick()
        waitFor { !dialog.isShowing && texts().containsAll(listOf("Hindi", "Monsoon Letters")) }
    }

    /** Recommends is opened by the scripts' navigate code "Rec". */
    @Test
    fun recommendsOpensFromItsScriptCode() {
        start()
        activity.navigate("Rec", null)
        waitFor { destination == R.id.navigation_recommended && texts().containsAll(listOf("Recommended", "River of Stones")) }
    }
}
