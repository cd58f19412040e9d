/*
 * Converts org.json trees into kotlinx.serialization JsonElement trees, recursing into nested
 * objects and arrays. The two converters turn JSONObject.NULL into JsonNull and every other leaf
 * into a string via toString. Any.toJsonElement keeps numbers and booleans as typed primitives
 * instead.
 */
package app.serial

import core.tracking.JsonValidator
import java.util.Date
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.toJsonArray(): JsonArray {
    val list = mutableListOf<JsonElement>()
    for (element in 0 until length()) {
        val value = get(element)
        when (value) {
            is JSONObject -> list.add(value.toJsonObject())
            is JSONArray -> list.add(value.toJsonArray())
            // Must stay ahead of the else branch, or the NULL sentinel would become the string
            // "null".
            JSONObject.NULL -> list.add(JsonNull)
            else -> list.add(JsonPrimitive(value.toString()))
        }
    }
    return JsonArray(list)
}

/**
 * Example: 5 stays the number 5, a Date becomes its epoch milliseconds, and an unmatched type
 * becomes its toString text.
 */
fun Any.toJsonElement(): JsonElement {
    return if (JsonValidator.isJsonArray(this)) {
        val jsonArray = JSONArray(this)
        jsonArray.toJsonArray()
    } else {
        when (this) {
            is Number -> JsonPrimitive(this)
            is String -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is Date -> JsonPrimitive(this.time)
            is JSONArray -> toJsonArray()
            is JSONObject -> toJsonObject()
            else -> JsonPrimitive(this.toString())
        }
    }
}

fun JSONObject.toJsonObject(): JsonObject {
    // mutableMapOf keeps the order that keys() yields. Example: {"a":1} becomes {"a":"1"}.
    val jsonElements = mutableMapOf<String, JsonElement>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        when (val value = get(key)) {
            is JSONObject -> jsonElements[key] = value.toJsonObject()
            is JSONArray -> jsonElements[key] = value.toJsonArray()
            JSONObject.NULL -> jsonElements[key] = JsonNull
            else -> jsonElements[key] = JsonPrimitive(value.toString())
        }
    }
    return JsonObject(jsonElements)
}
