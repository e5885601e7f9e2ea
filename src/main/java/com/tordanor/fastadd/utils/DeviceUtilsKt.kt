/*
 * Device and app facts from Android configuration and system services: TV or tablet checks,
 * orientation, locale, screen size, app version, and an identifier string derived from ANDROID_ID
 * that feeds getSerialNumber. Top-level functions that take a Context have receiver forms, and
 * @JvmName keeps their JVM signatures apart.
 */
package com.tordanor.fastadd.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.view.WindowInsets
import android.view.WindowManager

const val ANDROID = "Android"
const val HYPHEN = "-"
const val HEX_CHARS = 4
const val SERIAL_LENGTH = 12
const val NINE_STR = "9"
const val INIT_SERIAL_NUMBER_DIGITS_COUNT = 8

fun isTv(ctx: Context): Boolean {
    return ctx.resources.configuration.uiMode and
            Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION
}

fun isTablet(ctx: Context): Boolean {
    // The infix and binds tighter than >=, so only the screen-size bits are compared, which
    // matches large and extra-large screens.
    return ctx.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

// The receiver forms most callers use.
@JvmName("isTvDevice")
fun Context.isTv(): Boolean = isTv(this)

@JvmName("isTabletDevice")
fun Context.isTablet(): Boolean = isTablet(this)

@JvmName("isVerticalOrientationNow")
fun Context.isVerticalOrientation(): Boolean = isVerticalOrientation(this)

fun Context.getMacAddress(): String {
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    // Throws if ANDROID_ID is null, and also if it is shorter than four characters. Otherwise it
    // drops the last four characters and uppercases the rest.
    return androidId!!.substring(0, androidId.length - HEX_CHARS).uppercase()
}

fun getScreenHeight(context: Context): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and later, the result is the window height minus the top and bottom system-bar
        // insets, whether or not the bars are visible. Older versions return the full display
        // height.
        val windowMetrics = context.getSystemService(WindowManager::class.java).currentWindowMetrics
        return windowMetrics.bounds.height() - with(
            windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
        ) {
            top + bottom
        }
    } else {
        return context.resources.displayMetrics.heightPixels
    }
}

/**
 * Needs at least nine characters, or substring throws. Each digit goes up by one except 9, and
 * every other character becomes the next character code. For example, "A1B2C3D4E5" gives
 * "Android.B2C3D4E5-" and then three overlapping four-character windows starting at 3, 4 and 5,
 * each followed by "-". Finally up to the first twelve characters are transformed again.
 */
fun getSerialNumber(macAddress: String): String {
    var serial = macAddress.substring(0, INIT_SERIAL_NUMBER_DIGITS_COUNT)
    var res = "$ANDROID."
    serial.forEach { char ->
        if (char.isDigit()) {
            res += incrementDigit(char.toString())
        } else {
            res += (char.code + 1).toChar()
        }
    }
    res += HYPHEN

    for (i in 1 until 4) {
        macAddress.substring(i + 2, i + HEX_CHARS + 2).forEach { char ->
            if (char.isDigit()) res += incrementDigit(char.toString())
            else res += (char.code + 1).toChar()
        }
        res += HYPHEN
    }

    serial = macAddress.substring(0, if (macAddress.length < SERIAL_LENGTH) macAddress.length else SERIAL_LENGTH)
    serial.forEach { char ->
        if (char.isDigit()) res += incrementDigit(char.toString())
        else res += (char.code + 1).toChar()
    }

    return res
}

private fun incrementDigit(digit: String): String {
    // "3" becomes "4", while "9" is returned unchanged instead of wrapping.
    return if (digit == NINE_STR) return digit
    else (digit.toInt() + 1).toString()
}

/**
 * The property getter would clash with getScreenWidth() on the JVM, so it is renamed.
 */
@get:JvmName("screenWidthPx")
val screenWidth: Int
    get() = getScreenWidth()

fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

/**
 * Uses system resources, so it is the full display height, not the current window height.
 */
fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

fun isVerticalOrientation(context: Context): Boolean {
    return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Context.getCurrentLocaleLanguage(): String {
    // Reads the language of the first locale in the configuration's list, such as "en".
    return resources.configuration.locales[0].language
}

fun getAppVersion(packageName: String, packageManager: PackageManager): String {
    return getAppVersionName(packageName, packageManager) + "." + getAppVersionCode(packageName, packageManager)
}

fun getAppVersionName(packageName: String, packageManager: PackageManager): String {
    return packageManager.getPackageInfo(packageName, 0).versionName
}

fun getAppVersionCode(packageName: String, packageManager: PackageManager): String {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // API 28 and later read longVersionCode, and older versions read versionCode.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode.toString()
    } else {
        packageInfo.versionCode.toString()
    }
}
