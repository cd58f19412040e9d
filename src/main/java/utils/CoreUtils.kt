package utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CoreUtils {

    /**
     * True for text that parses as a JSON object or array.
     */
    fun isValidJson(text: String): Boolean {
        return try {
            JSONObject(text)
            true
        } catch (e: JSONException) {
            try {
                JSONArray(text)
                true
            } catch (e: JSONException) {
                false
            }
        }
    }
}
