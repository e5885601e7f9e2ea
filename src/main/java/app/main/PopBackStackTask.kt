/*
 * Pops the top entry off the activity's navigation back stack when run.
 */
package app.main

import com.dradarex.android.ui.main.BaseActivity

class PopBackStackTask(
    private val activity: BaseActivity
) {
    fun run() {
        activity.navController.popBackStack()
    }
}
