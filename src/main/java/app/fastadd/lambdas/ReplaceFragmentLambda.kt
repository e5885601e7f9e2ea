/*
 * Shows the given fragment in the activity's navigation host with the supplied arguments, adding
 * the replacement to the back stack so Back returns to the previous screen.
 */
package app.fastadd.lambdas

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tordanor.fastadd.ui.base.FastAddActivity

class ReplaceFragmentLambda(
    private val fragment: Fragment,
    private val arguments: Bundle?,
    private val activity: FastAddActivity,
)  {
    fun invoke() {
        fragment.arguments = arguments
        val fragmentManager = activity.supportFragmentManager
        fragmentManager
            .beginTransaction()
            .replace(activity.navHostId, fragment)
            .addToBackStack(null)
            .commit()
    }
}
