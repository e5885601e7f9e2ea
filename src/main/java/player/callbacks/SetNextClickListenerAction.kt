/*
 * A no-argument function object that sets up the next button's click listener in the given views
 * context. Variant 0 uses the phone setup and any other value uses the tablet setup.
 */
package player.callbacks

import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.ui.player.PlayerFragment

class SetNextClickListenerAction(
    private val fragment: PlayerFragment,
    private val viewsContext: ViewsContext,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> fragment.setNextPhoneClickListener(viewsContext)
            else -> fragment.setNextTabletClickListener(viewsContext)
        }
    }
}
