/*
 * Renders a list of strings as one line of text in a TextView, where each item is its own span.
 * The nullable overload turns null entries into empty strings and delegates to the Context
 * extension. The extension joins the items with four spaces. It gives each item a ClickableSpan
 * that reports the item's index, plus a ReplacementSpan that draws the text and a white underline.
 * Both spans act only when isActionEnable is true. LinkMovementMethod is set last so taps reach
 * the clickable spans.
 */
package com.dradarex.android.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.R

/**
 * List type arguments are erased, so both functions would share one JVM signature; this name keeps
 * them apart.
 */
@JvmName("initTextViewOf")
fun initTextView(
    context: Context,
    textView: TextView,
    items: List<CharSequence?>,
    onItemClick: (Int) -> Unit = {},
    isActionEnable: Boolean = false
) = context.initTextView(textView, items.map { it?.toString().orEmpty() }, onItemClick, isActionEnable)

fun Context.initTextView(
    textView: TextView,
    items: List<String>,
    onItemClick: (Int) -> Unit = {},
    isActionEnable: Boolean = false
) {
    // For example, ["A", "B"] becomes "A    B", with B starting at index 5.
    val text = items.joinToString("    ") { it }
    val ssb = SpannableString(text)
    // underline spanned span of string
    items.forEachIndexed { index, item ->
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            // Taps always arrive here, but the index is forwarded only when actions are enabled.
            override fun onClick(widget: View) {
                if (isActionEnable) {
                    onItemClick.invoke(index)
                }
            }

            // This replaces the default link styling with white text and no underline; the
            // replacement span draws its own underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = getColor(R.color.text_white)
            }
        }

        // The range comes from indexOf, so with duplicate items every span lands on the first
        // occurrence.
        ssb.setSpan(
            clickableSpan,
            text.indexOf(item),
            (text.indexOf(item)) + item.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // underline spanned span of string
        val replacementSpan: ReplacementSpan = object : ReplacementSpan() {
            override fun draw(
                canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                top: Int, y: Int, bottom: Int, paint: Paint
            ) {
                // A ReplacementSpan takes over drawing, so the text itself must be drawn here.
                canvas.drawText(text, start, end, x, y.toFloat(), paint)
                if (isActionEnable) {
                    val paintUnderline = Paint(paint)
                    paintUnderline.color = getColor(R.color.text_white)
                    // The underline is 1dp thick and sits 3dp below the baseline, spanning the
                    // measured text width.
                    paintUnderline.strokeWidth = dpToPx(1, this@initTextView).toFloat()
                    canvas.drawLine(
                        x,
                        y.toFloat() + dpToPx(3, this@initTextView),
                        x + paint.measureText(text, start, end),
                        y.toFloat() + dpToPx(3, this@initTextView),
                        paintUnderline
                    )
                }
            }

            override fun getSize(
                paint: Paint, text: CharSequence, start: Int, end: Int,
                fm: Paint.FontMetricsInt?
            ): Int {
                // The reported width equals the measured text, so layout reserves the same space
                // as plain text.
                return paint.measureText(text, start, end).toInt()
            }
        }
        ssb.setSpan(
            replacementSpan,
            text.indexOf(item),
            (text.indexOf(item)) + item.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    textView.text = ssb
    textView.movementMethod = LinkMovementMethod.getInstance()
}
