/*
 * Shows the remote UI described by a JSON payload inside the EPG fragment's top container.
 */
package app.epg

import android.widget.FrameLayout
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.player.epg.EpgFragment
import org.json.JSONObject

class ShowRemoteUiAction(
    private val activity: BaseActivity?,
    private val fragment: EpgFragment,
    private val payload: JSONObject
) {
    fun show() {
        // Nothing is shown when no activity is held.
        activity?.showRemoteUi(fragment.binding.topContainer, payload)
    }
}
