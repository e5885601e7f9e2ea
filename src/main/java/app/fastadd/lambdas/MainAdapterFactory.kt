/*
 * Builds a MainAdapter for a JSON item list and wires its callbacks to the activity. Each invoke
 * checks for TV, translates both text keys through the JSON config, and passes items, keys, data
 * keys and the optional selected item to the adapter. The adapter then gets click handling bound
 * to the given clicks array, the shared value lookup, focus tracking, and a view-data callback
 * that forwards to htmlType.
 */
package app.fastadd.lambdas

import androidx.recyclerview.widget.RecyclerView

import com.tordanor.fastadd.model.SelectedItem
import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.ui.base.CreateListScrollListener
import com.tordanor.fastadd.ui.recyclerview.MainAdapter
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getJsonConfigValue
import com.tordanor.fastadd.utils.isTv

import org.json.JSONArray

class MainAdapterFactory(
    private val activity: FastAddActivity,
    private val htmlHelper: RecyclerView,
    private val recyclerVisible: Boolean,
    private val isEpisode: Boolean,
    private val view: Int,
    private val handleClicks: () -> Unit,
    private val onSelected: () -> Unit,
    private val putViewData: () -> Unit,
    private val htmlType: (ViewsContext, Boolean) -> Unit,
) : (JSONArray, Pair<String, String>, JSONArray, JSONArray, SelectedItem?) -> MainAdapter {
    override fun invoke(
        items: JSONArray,
        keys: Pair<String, String>,
        clicks: JSONArray,
        dataKeys: JSONArray,
        selectedItem: SelectedItem?,
    ): MainAdapter {
        // On TV the RecyclerView also gets a scroll listener built from the same items and the
        // factory's own click and selection callbacks.
        if (isTv(activity)) {
            htmlHelper.addOnScrollListener(
                CreateListScrollListener(items, handleClicks, onSelected)
            )
        }
        val tvDevice = isTv(activity)
        val mainTextKeys = keys.first to keys.second
        val translatedKeys = activity.getJsonConfigValue(keys.first) to activity.getJsonConfigValue(keys.second)
        val contexts = activity.contexts
        return MainAdapter(
            items,
            mainTextKeys,
            translatedKeys,
            dataKeys,
            recyclerVisible,
            isEpisode,
            tvDevice,
            contexts, selectedItem, view
        ).apply {
            handleClicks = MovieClicksLambda(activity, clicks)
            getValueFromObj = ValueFromObjLambda.VALUE_FROM_OBJ
            // Inside apply, bare names resolve to the adapter's properties, so the factory's
            // putViewData needs the qualified this.
            onSelected = this@MainAdapterFactory.putViewData
            putViewData = ViewDataLambda(htmlType)
            setFocusedView = FocusedViewLambda(activity)
        }
    }
}
