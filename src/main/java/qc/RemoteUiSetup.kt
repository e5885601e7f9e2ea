/*
 * Renders the remote UI described by config into the binding container and stores the resulting
 * ViewsContext on the fragment; a null activity sets it to null.
 */
package qc

import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment
import org.json.JSONObject

class RemoteUiSetup(
    private val activity: BaseActivity?,
    private val fragment: ChooseLanguageTvFragment,
    private val config: JSONObject
) {
    suspend fun setup() {
        fragment.viewsContext = activity?.let { it.showRemoteUi(fragment.binding.container, config) }
    }
}
