/*
 * Opens the see-all screen for a page row when a view is clicked, handing the fragment the row,
 * its feed and the captured flags and names in constructor order; the clicked view is ignored.
 */
package app.async

import android.view.View
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.models.ListItem

class PageRowClickListener(
    private val fragment: BaseFragment<*>,
    private val row: PageRow,
    private val feed: List<ListItem>,
    private val isChannel: Boolean,
    private val isContinue: Boolean,
    private val screenName: String,
    private val prefix: String,
    private val historyMode: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openSeeAll(row, feed, isChannel, isContinue, screenName, prefix, historyMode)
    }
}
