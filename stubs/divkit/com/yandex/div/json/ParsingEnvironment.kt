// Stand-in for DivKit's ParsingEnvironment (com.yandex.div.json), which no registry serves: what a
// card is read with (its error logger and the templates its divs may name as their type).
package com.yandex.div.json

import org.json.JSONObject

interface ParsingEnvironment {
    val logger: ParsingErrorLogger

    /** The JSON of the template called [name], or null when there is none. */
    fun templateJson(name: String): JSONObject?
}
