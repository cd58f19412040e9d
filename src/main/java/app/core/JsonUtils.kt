/*
 * Copies org.json arrays and objects by serializing them to text and parsing it again, and copies
 * an object's top-level entries into a map in which nested values stay JSON types.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    fun convertArray(array: JSONArray): JSONArray = JSONArray(array.toString())

    fun convertObject(json: JSONObject): JSONObject = JSONObject(json.toString())

    fun jsonToMap(json: JSONObject): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        for (key in json.keys()) {
            map[key] = json.get(key)
        }
        return map
    }
}
