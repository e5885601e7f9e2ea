/*
 * Lets the user drag a phone dialog downward with a scroll gesture, moving it by how far the raw
 * screen Y changed since the last event. Once the dialog is 30 pixels down, the fragment closes
 * it. The drag flag and the last Y are shared refs, so the caller sees and resets the same values.
 */
package com.dradarex.android.ui.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

internal class MobileDialogGestureListener(
    dragDoneFlag: Ref.BooleanRef,
    lastYCoord: Ref.FloatRef,
    dialogView: ConstraintLayout,
    fragment: PlayerFragment
) : GestureDetector.SimpleOnGestureListener() {
    private val dragDone = dragDoneFlag
    private val lastY = lastYCoord
    private val view: View = dialogView
    private val fragment = fragment

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (!dragDone.element) {
            val rawY = e2.rawY
            // Example: last Y 400 and the finger now at 412 gives a step of 12, moving the dialog
            // 12 pixels down.
            val transY = rawY - lastY.element
            // Updated even when the step is rejected below, so the next step is measured from the
            // current finger position.
            lastY.element = rawY
            val newTranslationY = view.translationY + transY
            // Follow the finger only within the dialog's own height; dragging far enough down closes it
            if (newTranslationY >= 0 && newTranslationY <= view.height) {
                view.translationY = newTranslationY
                if (newTranslationY >= 30f) {
                    // Set before closing, so the remaining scroll events of the gesture do
                    // nothing.
                    dragDone.element = true
                    fragment.closeMobileDialog(view)
                }
            }
        }
        return true
    }
}
