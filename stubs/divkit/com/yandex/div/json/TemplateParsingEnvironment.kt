// Stand-in for DivKit's TemplateParsingEnvironment (com.yandex.div.json), which no registry serves:
// a parsing environment that reads and keeps a card file's "templates" object.
package com.yandex.div.json

import org.json.JSONObject

abstract class TemplateParsingEnvironment<T>(override val logger: ParsingErrorLogger) : ParsingEnvironment {

    protected val templates = mutableMapOf<String, T>()

    protected abstract fun parseTemplate(json: JSONObject): T

    /** Keeps every template that can be read; one that cannot is reported to the logger and left out. */
    fun parseTemplates(json: JSONObject) {
        json.keys().forEach { name ->
            try {
                templates[name] = parseTemplate(json.optJSONObject(name) ?: throw invalidValue(json, name, json.opt(name)))
            } catch (e: Exception) {
                logger.logError(e)
            }
        }
    }
}
