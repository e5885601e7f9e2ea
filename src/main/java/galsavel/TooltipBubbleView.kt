/*
 * Inflates the Facebook tooltip bubble layout into this frame and keeps references to its two
 * pointer images, body frame and close button. The references are exposed as plain Java fields.
 * They are assigned in init right after inflation, so a layout lacking a pointer or close-button
 * view makes the ImageView cast throw during construction.
 */
package galsavel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.login.R

internal class TooltipBubbleView(context: Context): FrameLayout(context) {
    @JvmField
    val topPointer: ImageView

    @JvmField
    val bottomPointer: ImageView

    @JvmField
    val bodyFrame: View

    @JvmField
    val closeButton: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this)
        this.topPointer = findViewById<View>(R.id.com_facebook_tooltip_bubble_view_top_pointer) as ImageView
        this.bottomPointer = findViewById<View>(R.id.com_facebook_tooltip_bubble_view_bottom_pointer) as ImageView
        this.bodyFrame = findViewById<View>(R.id.com_facebook_body_frame)
        this.closeButton = findViewById<View>(R.id.com_facebook_button_xout) as ImageView
    }
}
