/*
 * Dispatches search-screen clicks by action code. 0 opens the keyboard screen with the current
 * query under prev_input, 1 and 2 both log out, and 3 calls openSearch. Any other code hides the
 * keyboard and drops focus from the search field.
 */
package app.search.lambdas

import android.view.View
import androidx.core.os.bundleOf
import com.tordanor.fastadd.utils.hideKeyboard
import com.dradarex.android.R
import com.dradarex.android.ui.search.SearchFragment

class SearchActionClickListener(
    @JvmField val fragment: SearchFragment,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        when (action) {
            0 -> {
                val searchQuery = searchEdit.text.toString()
                val params = bundleOf(
                    "input_type" to "Search",
                    "prev_input" to searchQuery
                )
                navigationController.navigate(R.id.navigation_keyboard, params)
            }
            1 -> navigateToLogout()
            2 -> navigateToLogout()
            3 -> openSearch()
            else -> {
                hideKeyboard(requireActivity(), searchEdit)
                searchEdit.clearFocus()
            }
        }
    }
}
