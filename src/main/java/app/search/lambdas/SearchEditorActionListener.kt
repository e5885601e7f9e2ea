/*
 * Starts a search from the editor when the query has at least three characters and the action is
 * search, done or an Enter key press. It first hides searchForViews and sends an analytics event
 * only when custom tracking is on.
 */
package app.search.lambdas

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.search.SearchFragment

class SearchEditorActionListener(@JvmField val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(fragment) {
        val query = searchEdit.text.toString()
        if (query.length >= 3 && (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER))
        ) {
            binding.searchForViews.visibility = View.GONE
            if (DataHolder.isTrackCustomAnalytics) STPAnalytixUVO.sendSearchEvent(query, "globalSearch")
            startSearch(query)
        }
        // Returns true even for short queries, so the editor action is always consumed.
        true
    }
}
