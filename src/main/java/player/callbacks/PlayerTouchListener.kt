/*
 * Touch listener with two mode-dependent behaviours over untyped arguments. Mode 0 takes a float
 * reference and a GestureDetector: it records the raw Y on down, turns up into a click, and hands
 * other events to the detector. Other modes pass each event to an optional callback and then to an
 * optional GestureDetectorCompat.
 */
package player.callbacks

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlin.jvm.internal.Ref

class PlayerTouchListener(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (mode) {
            0 -> {
                val lastTouchY = first as Ref.FloatRef
                val gestureDetector = second as GestureDetector
                val action = event!!.action
                // Returning true on ACTION_DOWN consumes it, so the view's own onTouchEvent skips
                // it. ACTION_UP returns false after performClick, so the view's own handling still
                // runs.
                return if (action == MotionEvent.ACTION_DOWN) {
                    // The Y value lives in the shared FloatRef, so the code that created the ref
                    // can read it.
                    lastTouchY.element = event.rawY
                    true
                } else if (action == MotionEvent.ACTION_UP) {
                    view!!.performClick()
                    false
                } else {
                    gestureDetector.onTouchEvent(event)
                }
            }

            else -> {
                val mTouchListener = first as ((View, MotionEvent) -> Unit)?
                val mGestureDetectorCompat = second as GestureDetectorCompat?

                mTouchListener?.invoke(view!!, event!!)

                // With no detector the result is false, which leaves the event to the view.
                return mGestureDetectorCompat?.onTouchEvent(event!!) ?: false
            }
        }

    }
}
