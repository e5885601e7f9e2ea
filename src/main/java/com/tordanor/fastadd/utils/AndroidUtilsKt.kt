package com.tordanor.fastadd.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import kotlin.math.roundToInt

fun Int.dpToPx(context: Context): Int {
    return (this * context.resources.displayMetrics.density)
        .roundToInt()
}

@JvmName("dpToPxIn")
fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

fun hideKeyboard(activity: Activity, view: View) {
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}


/**
 * The loop count is read once from the back stack size before any pop, so later pops cannot change
 * how many times it runs.
 */
fun NavController.clearBackStack() {
    for (i in 0 until currentBackStack.value.size) popBackStack()
}

@JvmName("clearBackStackOf")
fun clearBackStack(navController: NavController) {
    // NavController's own clearBackStack members hide the extension, so the loop is repeated here.
    for (i in 0 until navController.currentBackStack.value.size) navController.popBackStack()
}
