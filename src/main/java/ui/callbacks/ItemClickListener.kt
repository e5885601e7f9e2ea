/*
 * Sends the clicked list item to the adapter's showContentDetails; both type branches make the
 * same call, so type does not change the result.
 */
package ui.callbacks

import android.view.View
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.models.ListItem

class ItemClickListener(
    private val adapter: LinearListAdapter,
    private val item: ListItem,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                adapter.showContentDetails.invoke(item)
            }
            else -> {
                adapter.showContentDetails.invoke(item)
            }
        }
    }
}
