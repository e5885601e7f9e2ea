// Stand-in for DivKit's parsing errors (com.yandex.div.json), which no registry serves: what a card
// or value that cannot be read throws.
package com.yandex.div.json

import org.json.JSONArray
import org.json.JSONObject

class ParsingException(message: String) : RuntimeException(message)

fun missingValue(json: JSONObject, key: String) =
    ParsingException("Value for key '$key' is missing in $json")

fun missingValue(json: JSONArray, key: String, index: Int) =
    ParsingException("Value at $index position of '$key' is missing in $json")

fun invalidValue(json: JSONObject, key: String, value: Any?) =
    ParsingException("Value '$value' for key '$key' is not valid in $json")

fun invalidValue(json: JSONArray, key: String, index: Int, value: Any) =
    ParsingException("Value '$value' at $index position of '$key' is not valid in $json")
