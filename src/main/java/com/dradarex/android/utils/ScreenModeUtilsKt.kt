/*
 * Toggles fullscreen. Entering lets content draw behind the system bars, keeps the screen on and
 * hides the bars; exiting undoes each of these steps. The Activity variants do nothing and return
 * null when there is no window.
 */
package com.dradarex.android.utils

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.enterFullscreen() = window?.enterFullscreen()

fun Activity.exitFullscreen() = window?.exitFullscreen()

fun Window.enterFullscreen() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    with(WindowCompat.getInsetsController(this, decorView)) {
        // Hidden bars reappear briefly on a swipe and then hide again.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun Window.exitFullscreen() {
    WindowCompat.setDecorFitsSystemWindows(this, true)
    clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    with(WindowCompat.getInsetsController(this, decorView)) {
        systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        show(WindowInsetsCompat.Type.systemBars())
    }
}
