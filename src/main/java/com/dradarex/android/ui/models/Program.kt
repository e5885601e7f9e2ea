/*
 * Tags a raw JSON event with one of four states; every variant exposes the same event through the
 * open property.
 */
package com.dradarex.android.ui.models

import org.json.JSONObject

sealed class Program(open val event: JSONObject) {
    data class Past(override val event: JSONObject) : Program(event)

    data class Live(override val event: JSONObject) : Program(event)

    data class Future(override val event: JSONObject) : Program(event)

    data class NoEpgData(override val event: JSONObject) : Program(event)
}
