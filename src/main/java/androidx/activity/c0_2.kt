/*
 * Reacts to layout changes of a view, in one of three ways chosen by e. Code 0 sends the view's
 * window position into a producer channel whenever its bounds change. Code 1 moves the control
 * view's showing popup when the anchor's size changes. Other codes check whether the controls
 * still fit in the available space. They record the result in A and post DispatchAction tasks back
 * to the view.
 */
package androidx.activity

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.k_2
import dispatch.DispatchAction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

class c0_2(
    @JvmField val i: Any,
    @JvmField val e: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (e) {
            0 -> {
                val trackCoordChannel: SendChannel<Any?> = i as ProducerScope<Any?>
                // All four edges are compared, so a pure move with no resize also sends. trySend
                // does not suspend and its result is ignored, so a position is dropped if the
                // channel cannot take it.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    trackCoordChannel.trySend(view.positionInWindow())
                }
            }
            1 -> {
                val nextFocusOverlay = i as PlayerControlView
                // Only size changes count here. For example, left 0→10 with right 300→310 keeps
                // the width at 300 and does nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val popupWindow = nextFocusOverlay.r
                    if (popupWindow.isShowing) {
                        nextFocusOverlay.l()
                        // The popup is right-aligned to the control view and raised by its own
                        // height plus s; the two -1 values keep its current size. For example, a
                        // control width of 1000, a popup width of 200 and s of 16 give x = 784.
                        popupWindow.update(
                            view,
                            nextFocusOverlay.width - popupWindow.width - nextFocusOverlay.s,
                            -popupWindow.height - nextFocusOverlay.s, -1, -1,
                        )
                    }
                }
            }
            else -> {
                val playerControlView = i as k_2
                // The available area is the size of a minus its padding on each axis.
                val availableWidth = playerControlView.a.width - playerControlView.a.paddingLeft - playerControlView.a.paddingRight
                val availableHeight = playerControlView.a.height - playerControlView.a.paddingBottom - playerControlView.a.paddingTop
                val measuredView = playerControlView.c
                val measuredWidth = k_2.c(measuredView)
                val horizontalPadding = measuredView?.run { paddingLeft + paddingRight } ?: 0
                val contentWidth = measuredWidth - horizontalPadding
                val measuredHeight = measuredView?.run {
                    height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0)
                } ?: 0
                // Heights include vertical margins only when the layout params are
                // MarginLayoutParams; otherwise margins count as 0, and a null view counts as 0 in
                // total.
                val contentHeight = measuredHeight - (measuredView?.run { paddingTop + paddingBottom } ?: 0)
                val sideView = playerControlView.i
                val sideWidth = k_2.c(sideView)
                val combinedWidth = k_2.c(playerControlView.k) + sideWidth
                // The width needed is whichever is larger: c's content width, or the widths of k
                // and i added together.
                val requiredWidth = maxOf(contentWidth, combinedWidth)
                val extraView = playerControlView.d
                val extraHeight = extraView?.run {
                    height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0)
                } ?: 0
                // True when the controls no longer fit into the available space
                val tooSmall = availableWidth <= requiredWidth || availableHeight <= contentHeight + extraHeight * 2
                // Action 5 is posted only when the flag flips, so repeated layouts with the same
                // outcome post nothing.
                if (playerControlView.A != tooSmall) {
                    playerControlView.A = tooSmall
                    view.post(DispatchAction(playerControlView, 5))
                }
                val widthChanged = right - left != oldRight - oldLeft
                // Action 6 is posted only while the controls fit and the view's width has changed.
                if (!playerControlView.A && widthChanged) {
                    view.post(DispatchAction(playerControlView, 6))
                }
            }
        }
    }
}
