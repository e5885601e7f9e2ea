/*
 * Hands the activity's NavController to the clearBackStack helper when run is called.
 */
package app.main

import com.tordanor.fastadd.utils.clearBackStack
import com.dradarex.android.ui.main.BaseActivity

class ClearBackStackTask(
    private val activity: BaseActivity
) {
    fun run() {
        clearBackStack(activity.navController)
    }
}
