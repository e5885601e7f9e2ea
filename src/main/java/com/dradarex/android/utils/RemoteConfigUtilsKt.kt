/*
 * Reads remote config strings through the activity, which must be a BaseActivity or the cast
 * throws. A null activity gives null, and JSON lookups drop .json, so data.json reads key data.
 */
package com.dradarex.android.utils

import android.app.Activity
import com.dradarex.android.ui.main.BaseActivity

fun Activity?.getJsonConfigValue(key: String): String? {
    return getStringFromConfig(key.replace(".json", ""))
}

fun Activity?.getStringFromConfig(key: String): String? {
    if (this == null) return null
    return (this as BaseActivity).remoteConfig.getString(key)
}

@JvmName("jsonConfigValueOf")
fun getJsonConfigValue(activity: Activity?, key: String) = activity.getJsonConfigValue(key)

@JvmName("stringFromConfigOf")
fun getStringFromConfig(activity: Activity?, key: String) = activity.getStringFromConfig(key)
