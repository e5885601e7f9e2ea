package com.dradarex.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start: App and MainActivity against the backend stand-in reach the first screen after the
 * splash. A new guest who has not picked a language gets the onboarding language screen.
 */
@RunWith(AppRunner::class)
class AppStartTest {
    private val server = BackendServer()

    @Before fun start() {
        server.startForApp()
    }

    @After fun stop() {
        server.stopForApp()
    }

    /** Runs the main looper until the activity's navigation leaves the splash (at most 20 s). */
    private fun firstScreen(activity: BaseActivity): Int {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val id = activity.navController.currentDestination?.id
            if (id != null && id != R.id.navigation_splash) return id
            Thread.sleep(20)
        }
        return R.id.navigation_splash
    }

    /** Lets the main looper run for a while in real time, so the stand-in's answers arrive. */
    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /** Onboarding: a language chosen and Continue open the home screen. */
    @Test
    fun phoneOnboardingLanguageLeadsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.navigation_choose_language, firstScreen(activity))
        settle()
        for (text in listOf("English", "Continue")) {
            val views = generateSequence(listOf(activity.window.decorView)) { level ->
                level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
            }.flatten()
            val label = views.filterIsInstance<TextView>().first { it.text.toString().equals(text, true) }
            generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
            settle()
        }
        assertEquals(R.id.navigation_home, activity.navController.currentDestination?.id)
    }

    /**
     * A category link opens its grid in place of the splash's next screen; a second one, tapped while the app runs,
     * opens its own grid at the next script navigation, once, so Back leaves it.
     */
    @Test
    fun aSecondCategoryLinkOpensItsGridOnce() {
        val link = { id: Int -> Intent(Intent.ACTION_VIEW, Uri.parse("https://tvapp.example/category/$id")) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, link(10)).setup()
        val activity = controller.get()
        assertEquals(R.id.navigation_category, firstScreen(activity))
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        controller.newIntent(link(11))
        activity.handleAction(JSONObject("""{"aT":"call","p0":"navigate","p1":"Hm"}""")) { _, _ -> }
        settle()
        assertEquals(11L, DataHolder.pageRow.rowEntityId)
        assertEquals(R.id.navigation_category, activity.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.navigation_home, activity.navController.currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvHandsOverToTvActivityAndStartsAtOnboardingLanguage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TvActivity::class.java.name, intent.component!!.className)
        val tv = Robolectric.buildActivity(TvActivity::class.java, intent).setup().get()
        assertEquals(R.id.navigation_choose_language_tv, firstScreen(tv))
    }
}
