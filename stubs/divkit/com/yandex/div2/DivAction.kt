// Stand-in for DivKit's DivAction (com.yandex.div2), which no registry serves: what a click on a div
// hands to the action handler.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import org.json.JSONObject

class DivAction(val logId: Expression<String>) {

    internal companion object {
        fun fromJson(json: JSONObject): DivAction {
            // Only log_id is read here; DivKit's DivAction also reads url and payload.
            val logId = json.optString("log_id").ifEmpty { throw missingValue(json, "log_id") }
            return DivAction(Expression(logId))
        }
    }
}
