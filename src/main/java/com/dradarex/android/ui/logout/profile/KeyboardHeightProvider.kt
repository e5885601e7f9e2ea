/*
 * Tracks the soft keyboard through an invisible popup that spans the window's height and adjusts
 * its size for the keyboard. Each layout change of the popup's content goes to a
 * KeyboardHeightObserver, which reports to the KeyboardHeightListener. The popup is shown only on
 * a later pass of the parent's message queue. Calling removeKeyboardHeightListener stops these
 * callbacks.
 */
package com.dradarex.android.ui.logout.profile

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.profile.listeners.KeyboardHeightObserver

/**
 * The keyboard height provider, this class uses a PopupWindow
 * to calculate the window height when the floating keyboard is opened and closed.
 */
class KeyboardHeightProvider constructor(
    context: Context,
    windowManager: WindowManager,
    parentView: View,
    listener: KeyboardHeightListener
) : PopupWindow(context) {

    companion object {
        const val DEFAULT_KEYBOARD_HEIGHT: Int = 0
    }

    /**
     * The same instance is registered in init and removed in removeKeyboardHeightListener, so both
     * calls must use this one field.
     */
    private val layoutListener: KeyboardHeightObserver =
        KeyboardHeightObserver(windowManager, this, context, listener)

    init {
        val layout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        layout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        contentView = layout

        // With adjust-resize, the popup's window shrinks as the keyboard opens, and that resize
        // triggers the layout listener.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED

        // A width of zero keeps the popup from covering the parent, while the full height still
        // follows the window's size.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        setBackgroundDrawable(ColorDrawable(0))

        // Posting delays showAtLocation until the parent has been processed, because showing a
        // popup needs the parent attached to a window.
        parentView.post(Runnable { showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0) })
    }

    /**
     * Stops listening for layout changes of the popup content.
     */
    fun removeKeyboardHeightListener() {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean)
    }
}
