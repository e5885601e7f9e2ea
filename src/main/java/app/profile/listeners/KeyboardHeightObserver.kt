/*
 * Estimates the soft keyboard height on each global layout pass and reports it to the listener. It
 * subtracts the visible window frame height and the system status bar height from the display
 * height, and it treats small results as zero. It also reports whether the keyboard is shown and
 * whether the display is wider than it is tall.
 */
package app.profile.listeners

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.dradarex.android.ui.logout.profile.KeyboardHeightProvider

class KeyboardHeightObserver(
    private val windowManager: WindowManager,
    private val heightProvider: KeyboardHeightProvider,
    private val context: Context,
    private val listener: KeyboardHeightProvider.KeyboardHeightListener,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val screenSize = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(screenSize)
        val rect = Rect()
        heightProvider.contentView.getWindowVisibleDisplayFrame(rect)

        // For a 1920px display with a 1000px visible frame this gives 920, before the status bar
        // is subtracted.
        var keyboardHeight = screenSize.heightPixels - (rect.bottom - rect.top)

        // getIdentifier returns 0 when the resource is missing, and in that case no status bar
        // height is subtracted.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            keyboardHeight -= context.resources.getDimensionPixelSize(resourceId)
        }

        // Heights under 100px are treated as no keyboard shown
        if (keyboardHeight < 100)
            keyboardHeight = 0

        listener.onKeyboardHeightChanged(
            keyboardHeight,
            keyboardHeight > 0,
            screenSize.widthPixels > screenSize.heightPixels
        )
    }
}
