// Stand-in for DivKit's parser helpers (com.yandex.div.internal.parser), which no registry serves.
package com.yandex.div.internal.parser

import org.json.JSONArray
import org.json.JSONObject

fun interface ValueValidator<T> {
    fun isValid(value: T): Boolean
}

/** The value at [index], or null when there is none or it is JSON null. */
fun JSONArray.optSafe(index: Int): Any? = opt(index).takeUnless { it == JSONObject.NULL }
