/*
 * invoke reads config on every call instead of caching it, and only index 0 of p5 is ever used.
 */
package callbacks

import app.ui.coroutines.FastAddViewsCallback
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment
import org.json.JSONObject

/**
 * Item-selected callback of a FastAdd list; kind 2 is the TV language list: a selection marks the
 * screen as having a chosen language, then runs the list's first "p5" action, if any.
 */
class CreateListCallback(
    private val kind: Int,
    private val fragment: ChooseLanguageTvFragment,
    private val config: JSONObject,
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        // isFocused becomes true even when no p5 action exists, so every selection counts as a
        // choice.
        fragment.isFocused = true
        config.optJSONArray("p5")?.optJSONObject(0)?.let {
            // The handler for actions the activity does not run itself is FastAddViewsCallback
            // with kind 7 on this same fragment and activity.
            activity.handleAction(it, FastAddViewsCallback(7, fragment, activity) as (String, JSONObject) -> Unit)
        }
    }
}
