// Stand-in for DivKit's DivTemplate (com.yandex.div2), which no registry serves: a div that other
// divs name as their "type"; their own fields are laid over it.
package com.yandex.div2

import com.yandex.div.json.missingValue
import org.json.JSONObject

class DivTemplate(val json: JSONObject) {
    init {
        if (!json.has("type")) throw missingValue(json, "type")
    }
}
