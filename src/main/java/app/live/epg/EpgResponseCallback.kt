/*
 * Posts an EPG response to the view model's category channel programme data, paired with the
 * pagination flag. Kind 0 posts the JSON, and any other kind posts null.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveViewModel
import org.json.JSONObject

internal class EpgResponseCallback(
    private val viewModel: LiveViewModel,
    private val isPagination: Boolean,
    private val kind: Int,
) : (JSONObject?) -> Unit {

    /**
     * postValue lets this run off the main thread; the observer receives the pair later on the
     * main thread.
     */
    private fun resolve(array: JSONObject?) {
        when (kind) {
            0 -> viewModel.categoryChannelsProgramMutable.postValue(array to isPagination)
            else -> viewModel.categoryChannelsProgramMutable.postValue(null to isPagination)
        }
    }

    override fun invoke(p1: JSONObject?) = resolve(p1)
}
