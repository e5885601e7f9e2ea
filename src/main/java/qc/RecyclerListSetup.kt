/*
 * Builds the TV vertical list from the given JSON config through the activity; nothing happens
 * when the activity is null.
 */
package qc

import callbacks.CreateListCallback
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment
import org.json.JSONObject

class RecyclerListSetup(
    private val activity: BaseActivity?, private val fragment: ChooseLanguageTvFragment,
    private val config: JSONObject
) {
    suspend fun setup() {
        activity?.let {
            // The two trailing callbacks show the fragment's recycler overlay (kind 0) and hide it
            // (kind 1).
            activity.createList(
                fragment.binding.verticalRecycler, false, config,
                CreateListCallback(2, fragment, config, it),
                FragmentLambda(fragment, 0) as () -> Unit, FragmentLambda(fragment, 1) as () -> Unit
            )
        }
    }
}
