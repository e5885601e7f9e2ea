/*
 * Runs a div patch's download callback actions on a Div2View, picking the list by callbackKind and
 * passing each action to handleAction with the resolver and the label patch.
 */
package britevel

import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivDownloadCallbacks

public class DivDownloadActionsRunner(
    public val callbacks: DivDownloadCallbacks?,
    public val view: Div2View,
    public val resolver: ExpressionResolver,
    private val callbackKind: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (callbackKind) {
            0 -> runActions()
            else -> runActions()
        }
    }

    // Kind 0 runs the fail actions, any other kind the success actions.
    public fun runActions() {
        when (callbackKind) {
            // A null callbacks object or a null action list makes this a no-op through the safe
            // calls.
            0 -> callbacks?.onFailActions?.forEach { view.handleAction(it, "patch", resolver) }
            else -> callbacks?.onSuccessActions?.forEach { view.handleAction(it, "patch", resolver) }
        }
    }
}
