/*
 * Serves two unrelated callbacks, and the call used decides what source, target and flag mean. As
 * a task success continuation, source is a ConfigCacheClient and target a ConfigContainer. As a
 * navigation listener, source is a NavController and target a NavigationView. Using the wrong pair
 * for a role fails with ClassCastException on the first call.
 */
package app.navigation

import android.view.MenuItem
import android.view.View
import android.view.ViewParent
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer

class MultiActionListener : NavigationView.OnNavigationItemSelectedListener, SuccessContinuation<Any?, Any?> {
    val source: Any
    val flag: Boolean
    val target: Any

    constructor(source: Any, target: Any, flag: Boolean) {
        this.source = source
        this.flag = flag
        this.target = target
    }

    override fun then(result: Any?): Task<Any?> {
        val configCacheClient = this.source as ConfigCacheClient
        val z = this.flag
        val configContainer = this.target as ConfigContainer
        val clientInstances = ConfigCacheClient.clientInstances
        // With flag set, the client's cached container task is swapped under its lock; either way
        // the returned task already holds the container and does not depend on result.
        if (z) {
            synchronized(configCacheClient) {
                configCacheClient.cachedContainerTask = Tasks.forResult(configContainer)
            }
        }
        return Tasks.forResult<Any?>(configContainer)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = this.source as NavController
        val navigationView = this.target as NavigationView
        val z = this.flag
        // flag is forwarded as the third argument of onNavDestinationSelected.
        val handled = NavigationUI.onNavDestinationSelected(item, navController, z)
        var parent: ViewParent? = null
        if (handled) {
            parent = navigationView.parent
            // A handled pick closes an Openable parent such as a drawer, or else sets any
            // enclosing bottom sheet's state to 5; an unhandled pick leaves both alone.
            if (parent is Openable) {
                (parent as Openable?)!!.close()
            } else {
                val sheetBehavior = NavigationUI.findBottomSheetBehavior(navigationView as View)
                sheetBehavior?.setState(5)
            }
        }
        return handled
    }
}
