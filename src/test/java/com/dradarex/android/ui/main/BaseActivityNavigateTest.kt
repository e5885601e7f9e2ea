/*
 * Runs BaseActivity.navigate on a NavController whose fragment navigator only records
 * destinations. It then reads the back stack entry to check which destination a screen code picked
 * and which typed arguments came with it.
 */
package com.dradarex.android.ui.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.dradarex.android.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.dradarex.android.AppRunner

/** BaseActivity.navigate turns a script's screen code and typed params into a destination and its arguments. */
@RunWith(AppRunner::class)
class BaseActivityNavigateTest {

    /** Stands in for the fragment navigator: it only records the destination it was sent to. */
    @Navigator.Name("fragment")
    class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination tells NavController the navigation happened, so it pushes a
         * back stack entry carrying the arguments.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    @Test
    fun screenCodeOpensItsDestinationWithTypedArguments() {
        // get() without setup() runs no lifecycle callbacks, so the controller assigned below is
        // the one navigate uses.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.navController = NavController(activity).apply {
            // Registered under the name fragment before setGraph, so the graph's fragment
            // destinations go through it and no fragment is created.
            navigatorProvider.addNavigator(RecordingNavigator())
            setGraph(R.navigation.nav_graph)
        }
        activity.navigate(
            "Br",
            JSONArray("""[{"p1":"content_id","p3":"long","p":"42"},{"p1":"title","p3":"str","p":"News"},{"p1":"x","p3":"bool","p":"true"}]""")
        )
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.navigation_browse, entry.destination.id)
        assertEquals(42L, entry.arguments!!.getLong("content_id"))
        assertEquals("News", entry.arguments!!.getString("title"))
        // Only int, str and long params are copied.
        assertEquals(false, entry.arguments!!.containsKey("x"))
    }
}
