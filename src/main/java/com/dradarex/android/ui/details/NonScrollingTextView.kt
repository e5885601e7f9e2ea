/*
 * A text view whose scrollTo override drops every call, so the view's own scroll offset never
 * moves from where it started.
 */
package com.dradarex.android.ui.details

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The details texts carry clickable spans, and the link movement method they need would scroll the
 * text when a span is tapped or focused; this view keeps its text in place.
 */
class NonScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The body is empty on purpose: no super call means scrollTo never changes the offsets, for
     * any x and y.
     */
    override fun scrollTo(x: Int, y: Int) {
    }
}
