// Stand-in for DivKit's DivParsingEnvironment (com.yandex.div.data), which no registry serves: the
// environment cards are read with; it keeps the templates of their file.
package com.yandex.div.data

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div2.DivTemplate
import org.json.JSONObject

class DivParsingEnvironment(logger: ParsingErrorLogger) : TemplateParsingEnvironment<DivTemplate>(logger) {

    override fun parseTemplate(json: JSONObject) = DivTemplate(json)

    override fun templateJson(name: String) = templates[name]?.json
}
