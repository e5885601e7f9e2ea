/*
 * Dispatches a click by the action code fixed at construction. Code 0 opens the TV language
 * chooser with both the settings and creator flags false. Codes 1 and 2 both log out, and any
 * other code opens search.
 */
package app.languages

import android.view.View
import androidx.core.os.bundleOf
import com.dradarex.android.R
import com.dradarex.android.ui.languages.LanguagesFragment

/**
 * Click listener for LanguagesFragment views; [action] selects what a click does.
 */
internal class LanguagesClickListener(
    private val fragment: LanguagesFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.navigationController.navigate(
                    R.id.navigation_choose_language_tv,
                    bundleOf("is_settings" to false, "is_creator" to false),
                )
            }
            1 -> {
                fragment.navigateToLogout()
            }
            2 -> {
                fragment.navigateToLogout()
            }
            else -> {
                fragment.openSearch()
            }
        }
    }
}
