/*
 * Shows the view fully opaque, waits 400 ms without blocking, then fades alpha to 0 over 600 ms;
 * it returns once the animator starts, not when it ends.
 */
package player.callbacks

import android.animation.ObjectAnimator
import android.view.View
import com.dradarex.android.ui.player.FadeOutAnimatorListener
import kotlinx.coroutines.delay

suspend fun View.fadeOut() {
    visibility = View.VISIBLE
    alpha = 1f
    delay(400)
    val fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f)
    fadeOutAnimator.duration = 600
    fadeOutAnimator.addListener(FadeOutAnimatorListener(this))
    fadeOutAnimator.start()
}
