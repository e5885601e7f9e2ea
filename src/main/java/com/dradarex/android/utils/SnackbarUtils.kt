/*
 * Shows message snackbars built from custom layouts. The four wrappers each choose a layout
 * resource, position, width and view initializer, and pass them to showCustomSnackBar.
 * showCustomSnackBar inflates the layout and runs the initializer on it. It then places the layout
 * inside a transparent, long-duration Snackbar anchored to the activity's content view. With a
 * null activity, the layout is still inflated and initialized, but nothing is shown.
 */
package com.dradarex.android.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.material.snackbar.Snackbar
import com.dradarex.android.R
import snackbar.ErrorMessageCallback
import snackbar.SuccessMessageCallback
import snackbar.TvErrorMessageCallback
import snackbar.TvSuccessMessageCallback

/**
 * Mobile snackbar with error messages from server
 */
fun showErrorSnackBar(context: Context, activity: Activity?, errorMessage: String) {
    showCustomSnackBar(
        context = context,
        activity = activity,
        layoutRes = R.layout.server_error_toast,
        initView = ErrorMessageCallback(errorMessage = errorMessage)
    )
}

/**
 * Mobile snackbar with success messages from server
 */

fun showSuccessSnackBar(context: Context, activity: Activity?, message: String) {
    showCustomSnackBar(
        context = context,
        activity = activity,
        layoutRes = R.layout.success_toast,
        initView = SuccessMessageCallback(successMessage = message)
    )
}

/**
 * initialize Error TV Snackbar view
 */
fun showTvErrorSnackBar(context: Context, activity: Activity?, errorMessage: String) {
    // The TV error variant sits at the bottom, full width, with margins and padding removed.
    showCustomSnackBar(
        context = context,
        activity = activity,
        layoutRes = R.layout.server_error_toast_tv,
        gravity = Gravity.BOTTOM,
        clearPadding = true,
        initView = TvErrorMessageCallback(errorMessage = errorMessage)
    )
}

/**
 * initialize Success TV Snackbar view
 */
fun showTvSuccessSnackBar(context: Context, activity: Activity?, messageJsonKey: String) {
    // END or TOP with WRAP_CONTENT puts the message at the top trailing corner, only as wide as
    // its content.
    showCustomSnackBar(
        context = context,
        activity = activity,
        layoutRes = R.layout.success_toast_tv,
        gravity = Gravity.END or Gravity.TOP,
        clearPadding = false,
        width = ViewGroup.LayoutParams.WRAP_CONTENT,
        initView = TvSuccessMessageCallback(activity, messageJsonKey)
    )
}

/**
 * show custom snackbar view
 */
fun showCustomSnackBar(
    context: Context,
    activity: Activity?,
    @LayoutRes layoutRes: Int,
    gravity: Int = Gravity.TOP or Gravity.CENTER,
    clearPadding: Boolean = false,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    initView: (View) -> Unit = {}
) {
    // A null activity gives a null anchor. The inflation and initView calls below still run before
    // the null check.
    val view = activity?.findViewById<View>(android.R.id.content)
    val inflatedView = View.inflate(context, layoutRes, null)
    initView.invoke(inflatedView)
    if (view != null) {
        // The text is empty because all visible content comes from the inflated layout added
        // below.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        // A transparent background leaves only the custom layout's own background visible.
        snackbarView.setBackgroundColor(Color.TRANSPARENT)

        val snackBarView = snackbarView as ViewGroup
        snackBarView.addView(inflatedView)

        // Gravity and width take effect through the Snackbar view's FrameLayout parameters.
        val params = snackBarView.layoutParams as FrameLayout.LayoutParams
        // Only when clearPadding is set are the default margins and inner padding zeroed, so the
        // layout reaches the edges.
        if (clearPadding) {
            params.setMargins(0, 0, 0, 0)
            snackbarView.setPadding(0, 0, 0, 0)
        }
        params.width = width
        params.gravity = gravity
        snackBarView.layoutParams = params
        snackbar.show()
    }
}
