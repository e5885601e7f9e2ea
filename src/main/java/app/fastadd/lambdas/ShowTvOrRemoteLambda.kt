/*
 * Picks the presentation by device type: on a TV the action's views go into the given constraint
 * layout, otherwise the remote UI is shown in the frame container.
 */
package app.fastadd.lambdas

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.ui.base.ScreenFragment
import com.tordanor.fastadd.utils.isTv
import org.json.JSONObject

class ShowTvOrRemoteLambda(
    private val fragment: ScreenFragment,
    private val activity: FastAddActivity,
    private val container: ConstraintLayout,
    private val json: JSONObject,
    private val remoteContainer: FrameLayout,
) {
    operator fun invoke() {
        // Both branches pass along the fragment's other actions.
        if (isTv(fragment.requireContext())) {
            activity.addTvViews(container, json, fragment.getOtherActions())
        } else {
            activity.showRemoteUi(remoteContainer, json, fragment.getOtherActions())
        }
    }
}
