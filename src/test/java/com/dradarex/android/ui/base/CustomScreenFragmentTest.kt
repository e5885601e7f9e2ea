/*
 * Starts the app against a BackendServer given a copy of the catalogue whose minimum app version
 * is raised to 1000, so launch lands on the script-driven screen. The test reads
 * CustomScreenFragment's binding to see that the logo, overlay and background were applied. It
 * then clicks the script's Update button and checks the intent that starts.
 */
package com.dradarex.android.ui.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dradarex.android.AppRunner
import com.dradarex.android.R
import com.dradarex.android.startForApp
import com.dradarex.android.stopForApp
import com.dradarex.android.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Script 000001's update-required screen (launch answers CL0001): CustomScreenFragment hands the script's
 * screen actions (centralMobile, showUvoBg, showLogo) to ScreenCommandHandler; its Update opens the store.
 */
@RunWith(AppRunner::class)
class CustomScreenFragmentTest {
    /**
     * The replacement needs the exact text "minAppVersion": 1, in the stub. If the file's spacing
     * differs, replaceFirst changes nothing and the version stays unchanged.
     */
    private val catalogue = File.createTempFile("catalogue", ".json").apply {
        writeText(File("stubs/backend/catalogue.json").readText().replaceFirst("\"minAppVersion\": 1,", "\"minAppVersion\": 1000,"))
    }
    private val server = BackendServer(catalogue.path)

    @Before fun start() {
        server.startForApp()
    }

    @After fun stop() {
        server.stopForApp()
        // Each test gets its own temp file, deleted after the server stops.
        catalogue.delete()
    }

    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /**
     * Collects TextViews depth first, in child order.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun updateRequiredShowsLogoAndBackgroundAndUpdateOpensTheStore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals(R.id.navigation_screen, activity.navController.currentDestination?.id)
        val fragment = activity.navHostFragment.childFragmentManager.fragments.first() as CustomScreenFragment
        val binding = fragment.screenBinding
        assertEquals(View.VISIBLE, binding.logo.visibility)
        assertEquals(View.VISIBLE, binding.topOverlay.visibility)
        assertNotEquals(null, binding.parentLayout.background)
        // The script's Update opens the app's store page.
        val update = texts(binding.root).first { it.text.toString() == "Update" }
        // The label may not take clicks itself, so its first clickable ancestor gets the click.
        generateSequence<View>(update) { it.parent as? View }.first { it.isClickable }.performClick()
        // nextStartedActivity is the intent the click started, and its data is the market URI for
        // the app's package.
        assertEquals("market://details?id=com.dradarex.android", shadowOf(activity).nextStartedActivity.dataString)
    }
}
