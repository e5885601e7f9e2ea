/*
 * The four statements differ only in their table name, and each string stops at the keyword VALUES
 * with no trailing space.
 */
package com.tordanor.stpanalytix.models

/**
 * The kinds of analytics rows, each with the INSERT statement that STPAnalytix.sendEvent
 * completes with the row's values in parentheses.
 */
enum class EventRequestType(val request: String) {
    NORAValues("INSERT INTO nora_values VALUES"),
    NORAPlayer("INSERT INTO nora_player VALUES"),
    UVOValues("INSERT INTO uvo_values VALUES"),
    UVOSTBInfo("INSERT INTO uvo_stb_info VALUES")
}
