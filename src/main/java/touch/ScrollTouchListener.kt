/*
 * onTouch returns true for every event, including a null one, which marks each touch handled; the
 * view's own onTouchEvent, and with it user scrolling, never runs.
 */
package touch

import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch, so a list it is set on moves only when the code scrolls it (the time
 * line follows the program rows); mode tells the call sites apart.
 */
class ScrollTouchListener(private val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
