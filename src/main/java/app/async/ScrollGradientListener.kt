/*
 * Shows a gradient view while the watched view is scrolled past a threshold and mirrors that state
 * on the fragment.
 */
package app.async

import android.view.View
import androidx.core.view.isVisible
import com.dradarex.android.ui.base.BaseFragment

class ScrollGradientListener(
    private val fragment: BaseFragment<*>,
    private val thresholdDp: Int,
    private val gradient: View,
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Only vertical scroll counts: visible when y is negative or above thresholdDp in pixels;
        // if that converts to 20 px, y = 15 hides it and y = 25 shows it.
        val gradVis = y < 0 || y > fragment.dpToPx(thresholdDp)
        gradient.isVisible = gradVis
        fragment.isGradVisible = gradVis
    }
}
