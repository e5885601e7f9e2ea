/*
 * A NestedScrollView that hands D-pad up and down presses to a listener instead of scrolling with
 * them. On key-down of those two codes it reports Focus.Up or Focus.Down and consumes the event,
 * even when no listener is set. Every other key, and every key-up, goes to the normal
 * NestedScrollView handling.
 */
package com.dradarex.android.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.core.widget.NestedScrollView
import com.dradarex.android.ui.models.Focus

class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var onKeyPressedListener: OnKeyPressed? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        val keyCode: Int = event.keyCode
        if (action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    onKeyPressedListener?.onKeyPressed(Focus.Up)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    onKeyPressedListener?.onKeyPressed(Focus.Down)
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Passing null removes the listener, so up and down presses are then swallowed.
     */
    fun setOnKeyPressedListener(listener: OnKeyPressed?) {
        onKeyPressedListener = listener
    }

    interface OnKeyPressed {
        fun onKeyPressed(focus: Focus)
    }
}
