/*
 * Applies layout commands, each named by a string, to a CustomScreenFragment's screen binding,
 * with wide selecting the large-screen variants. Nothing runs unless the fragment is added, and
 * unknown command names do nothing. showLogo and centralMobile change views directly inside
 * invoke; the other commands are launched in the fragment's lifecycleScope, so they are tied to
 * that lifecycle.
 */
package app.async

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.ui.base.CustomScreenFragment
import kotlinx.coroutines.launch
import org.json.JSONObject

class ScreenCommandHandler(
    private val fragment: CustomScreenFragment,
    private val wide: Boolean,
) : (String, JSONObject) -> Unit {
    override fun invoke(funcType: String, params: JSONObject) {
        val frag = fragment
        // This check comes first because the commands call requireContext and touch the binding,
        // which need an attached fragment.
        if (!frag.isAdded) return
        when (funcType) {
            "showUvoBg" -> frag.lifecycleScope.launch { overlayLayoutUpdater(frag, wide) }
            "showLogo" -> {
                // Only wide screens resize the logo, to 213 by 56 dp; the existing params object
                // is changed in place.
                if (wide) {
                    val lp = frag.screenBinding.logo.layoutParams
                    lp.width = dpToPx(213, frag.requireContext())
                    lp.height = dpToPx(56, frag.requireContext())
                }
                frag.screenBinding.logo.visibility = View.VISIBLE
            }
            "showCloseBtn" -> frag.lifecycleScope.launch { closeButtonSetup(frag) }
            "fillAllSize" -> frag.lifecycleScope.launch { topContainerSetup(frag) }
            "setListBg" -> frag.lifecycleScope.launch { verticalBackgroundSetter(frag) }
            "showListGrad" -> frag.lifecycleScope.launch { recyclerGradientShower(frag) }
            "centralMobile" -> {
                // Clearing topToBottom and pinning all four edges to the parent centres the scroll
                // view; wide screens size its width to its content, others stretch it to the
                // parent.
                val lp = frag.screenBinding.topScrollView.layoutParams as ConstraintLayout.LayoutParams
                lp.width =
                    if (wide) ConstraintLayout.LayoutParams.WRAP_CONTENT else ConstraintLayout.LayoutParams.MATCH_PARENT
                lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Reassigning the params makes the view request a new layout with the changed
                // values.
                frag.screenBinding.topScrollView.layoutParams = lp
            }
            "showScrollGrad" -> frag.lifecycleScope.launch {
                // The top and bottom gradients are shown together.
                frag.screenBinding.topScrollGrad.visibility = View.VISIBLE
                frag.screenBinding.bottomScrollGrad.visibility = View.VISIBLE
            }
        }
    }
}
