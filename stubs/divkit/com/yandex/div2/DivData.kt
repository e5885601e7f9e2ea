// Stand-in for DivKit's DivData (com.yandex.div2), which no registry serves: a card read from its
// JSON ({"log_id", "states": [{"state_id", "div"}]}). A div is a "container" (with "orientation" and
// "items"), a "text" (with "text" and a "text_color") or an "image" (with "image_url"), or names a template;
// any div may have an "id", a "visibility", a "background" and "actions". A card that cannot be read throws
// ParsingException.
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import org.json.JSONObject

class DivData private constructor(val logId: String, internal val states: List<State>) {

    internal class State(val stateId: Long, val div: Node)

    internal class Node(val type: String, val json: JSONObject, val items: List<Node>, val actions: List<DivAction>)

    companion object {
        @JvmStatic
        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivData {
            val logId = json.optString("log_id").ifEmpty { throw missingValue(json, "log_id") }
            val statesJson = json.optJSONArray("states") ?: throw missingValue(json, "states")
            if (statesJson.length() == 0) throw invalidValue(json, "states", statesJson)
            val states = (0 until statesJson.length()).map { i ->
                val state = statesJson.optJSONObject(i) ?: throw invalidValue(json, "states", statesJson)
                val div = state.optJSONObject("div") ?: throw missingValue(state, "div")
                State(state.optLong("state_id"), parseDiv(env, div))
            }
            return DivData(logId, states)
        }

        private fun parseDiv(env: ParsingEnvironment, json: JSONObject, templatesUsed: Set<String> = emptySet()): Node {
            val type = json.optString("type").ifEmpty { throw missingValue(json, "type") }
            if (type !in TYPES) {
                val template = env.templateJson(type)
                if (template == null || type in templatesUsed) throw invalidValue(json, "type", type)
                val merged = JSONObject(template.toString())
                // Fields are only laid over the template here; DivKit's templates can also take a
                // field's value from the card through a $-prefixed name, which is not resolved
                // here.
                json.keys().forEach { if (it != "type") merged.put(it, json.get(it)) }
                return parseDiv(env, merged, templatesUsed + type)
            }
            when (type) {
                "text" -> if (!json.has("text")) throw missingValue(json, "text")
                "image" -> if (!json.has("image_url")) throw missingValue(json, "image_url")
            }
            val items = json.optJSONArray("items")?.let { array ->
                (0 until array.length()).map { parseDiv(env, array.getJSONObject(it)) }
            } ?: emptyList()
            val actions = json.optJSONArray("actions")?.let { array ->
                (0 until array.length()).map { DivAction.fromJson(array.getJSONObject(it)) }
            } ?: emptyList()
            return Node(type, json, items, actions)
        }

        /**
         * Only these three div types are known here, so types such as gallery, grid, separator or
         * state are looked up as template names and fail without one; DivKit reads those types
         * itself.
         */
        private val TYPES = setOf("container", "text", "image")
    }
}
