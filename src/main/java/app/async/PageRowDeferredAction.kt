/*
 * Makes the same openSeeAll call as PageRowClickListener, but as a no-argument function that can
 * be stored and run later, with every argument captured at construction.
 */
package app.async

import com.dradarex.android.data.models.PageRow
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.models.ListItem

class PageRowDeferredAction(
    private val fragment: BaseFragment<*>,
    private val row: PageRow,
    private val feed: List<ListItem>,
    private val isChannel: Boolean,
    private val isContinue: Boolean,
    private val screenName: String,
    private val prefix: String,
    private val historyMode: Boolean,
) : () -> Unit {
    override fun invoke() {
        fragment.openSeeAll(row, feed, isChannel, isContinue, screenName, prefix, historyMode)
    }
}
