/*
 * Reacts to scroll changes in the view tree, branching on the type fixed at construction. Type 0
 * treats the target as a ToolTipPopup and, while the window in its field e is showing, switches
 * which pointer of the bubble in field d is visible. Any other type calls x() on the target. Type
 * 0 does nothing when CrashShieldHandler flags ToolTipPopup as crashing, and any throwable there
 * goes to that handler instead of escaping the listener.
 */
package galsavel

import android.view.View
import android.view.ViewTreeObserver
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.slider.c_2

internal class TooltipScrollListener(target: Any, type: Int): ViewTreeObserver.OnScrollChangedListener {
    val target: Any
    val type: Int
    public override fun onScrollChanged() {
        when (this.type) {
            0 -> {
                val popup = this.target as ToolTipPopup
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        if (popup.b.get() != null) {
                            val popupWindow = popup.e
                            if (popupWindow != null && popupWindow.isShowing) {
                                // Above the anchor the bottom pointer is shown and the top hidden,
                                // below it the reverse, so exactly one pointer is visible.
                                if (popupWindow.isAboveAnchor) {
                                    val aboveArrowView = popup.d
                                    if (aboveArrowView != null) {
                                        aboveArrowView.topPointer.setVisibility(View.INVISIBLE)
                                        aboveArrowView.bottomPointer.setVisibility(View.VISIBLE)
                                    }
                                } else {
                                    val aboveArrowView = popup.d
                                    if (aboveArrowView != null) {
                                        aboveArrowView.topPointer.setVisibility(View.VISIBLE)
                                        aboveArrowView.bottomPointer.setVisibility(View.INVISIBLE)
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java)
                    }
                }
            }
            else -> {
                val s = this.target as c_2
                s.x()
            }
        }
    }

    init {
        this.target = target
        this.type = type
    }
}
