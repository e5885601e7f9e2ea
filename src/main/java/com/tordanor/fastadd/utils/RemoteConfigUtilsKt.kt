/*
 * Reads remote config strings through an activity cast to FastAddActivity. A null activity gives
 * null, and JSON keys lose ".json" and fall back to "".
 */
package com.tordanor.fastadd.utils

import android.app.Activity
import com.tordanor.fastadd.ui.base.FastAddActivity

fun Activity?.getJsonConfigValue(key: String): String {
    return getStringFromConfig(key.replace(".json", "")) ?: ""
}

fun Activity?.getStringFromConfig(key: String): String? {
    if (this == null) return null
    return (this as FastAddActivity).remoteConfig.getString(key)
}
