/*
 * Runs one deferred UI step on a target object, with the step chosen by the variant. The target is
 * cast to the type that variant expects, so a mismatched target and variant throws
 * ClassCastException when the runnable runs. Variant 0 sets the info scroll bar's fade delay, 1
 * shows the EPG events list, 2 releases and removes a Div2View's children, and any value above 5
 * requests a new layout of a fixed-size pager layout.
 */
package player.callbacks

import android.view.View
import com.dradarex.android.databinding.FragmentPlayerTvBinding
import com.dradarex.android.ui.player.epg.EpgFragment
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.ReleaseUtils
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

class DeferredViewAction(
    private val target: Any,
    private val variant: Int,
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> (target as FragmentPlayerTvBinding).apply {
                // The delay is in milliseconds, per the View API.
                infoScrollView.setScrollBarDefaultDelayBeforeFade(3000)
            }
            1 -> (target as EpgFragment).apply {
                binding.eventsList.visibility = View.VISIBLE
            }
            2 -> (target as Div2View).let { ReleaseUtils.releaseAndRemoveChildren(it, it) }
            3 -> (target as DivVisibilityActionTracker).apply {
                b.dispatchVisibleViewsChanged(f)
                k = false
            }
            4 -> (target as DivTransitionHandler).apply {
                if (d) a(a, true)
                d = false
            }
            5 -> (target as DivLineHeightTextView).apply {
                if (F) isSelected = true
            }
            else -> (target as ViewPagerFixedSizeLayout).requestLayout()
        }
    }
}
