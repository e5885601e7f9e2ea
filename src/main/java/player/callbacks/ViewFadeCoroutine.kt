/*
 * Dims a view to alpha 0.1, waits 200 ms, sets alpha to 0 and then runs the callback. Cancelling
 * during the delay skips the last two steps.
 */
package player.callbacks

import android.view.View
import kotlinx.coroutines.delay

class ViewFadeCoroutine(
    private val view: View,
    private val callback: () -> Unit
) {
   suspend fun run() {
        view.alpha = 0.1f
        delay(200)
        view.alpha = 0.0f
        callback()
    }
}
