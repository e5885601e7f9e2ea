/*
 * Reads device facts: a user-agent string built from package and build info, and whether the UI
 * runs in television mode.
 */
package com.tordanor.stpanalytix.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build

/**
 * Produces appName/versionName.versionCode Dalvik/osVersion (Linux; U; Android sdkInt; model
 * Build/display), with an empty osVersion when that property is unset.
 */
fun getUserAgent(context: Context, appName: String): String {
    return appName +
        "/" + context.packageManager.getPackageInfo(context.packageName, 0).versionName +
        "." + context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString() +
        " Dalvik/" + (System.getProperty("os.version") ?: "") +
        " (Linux; U; Android " +
        Build.VERSION.SDK_INT +
        "; " + Build.MODEL + " Build/" + Build.DISPLAY + ")"
}

fun isTv(ctx: Context): Boolean {
    // Masking keeps only the UI mode type bits, so night-mode flags in uiMode cannot break the
    // equality test.
    val uiModeManager = ctx.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
    return uiModeManager == Configuration.UI_MODE_TYPE_TELEVISION
}
