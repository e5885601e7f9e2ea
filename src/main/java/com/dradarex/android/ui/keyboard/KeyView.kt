/*
 * A focusable, clickable key for the TV on-screen keyboard. init inflates key_layout into the
 * view, copies the keyText attribute into the label and recycles the TypedArray, and clicks then
 * go to whichever KeyClickListener was set last.
 */
package com.dradarex.android.ui.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dradarex.android.R

/**
 * One key of the on-screen keyboard: key_layout with the label given by app:keyText. A click
 * sends the label's current text to the KeyClickListener.
 */
class KeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface KeyClickListener {
        fun onKeyClick(key: String)
    }

    /**
     * Null until setKeyClickListener runs; clicks before that are dropped.
     */
    var keyClickListener: KeyClickListener? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.key_layout, this, true)
        val letter = findViewById<TextView>(R.id.keyText)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.KeyView, defStyleAttr, 0)
        // When the attribute is missing the label is set to null, which TextView shows as empty,
        // so a click sends "".
        letter.text = attributes.getString(R.styleable.KeyView_keyText)
        attributes.recycle()
        isFocusable = true
        isClickable = true
        // The label's current text is sent, so the listener gets the letter in its shown case.
        setOnClickListener { keyClickListener?.onKeyClick(letter.text.toString()) }
    }

    fun setKeyClickListener(listener: KeyClickListener) {
        keyClickListener = listener
    }
}
