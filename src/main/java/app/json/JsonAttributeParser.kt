/*
 * Builds one CoreProperties from up to three JSON object strings. parseAttributes fills a new
 * instance with raw values first, then geo points, then string values, and disables it when
 * isAdmin is true. Each parser skips input that is null, blank or rejected by
 * CoreUtils.isValidJson, and skips blank keys. A JSONException from any parser leaves
 * parseAttributes with no result.
 */
package app.json

import app.analytics3.CoreProperties
import utils.CoreUtils
import org.json.JSONException
import org.json.JSONObject
import app.model.GeoLocation2

internal class JsonAttributeParser {

    @Throws(JSONException::class)
    private fun parseStringAttributes(jsonString: String?, properties: CoreProperties) {
        if (jsonString == null || jsonString.isBlank() || !CoreUtils.isValidJson(
                jsonString
            )
        ) return

        JSONObject(jsonString).let {
            val keys = it.keys()
            while (keys.hasNext()) {
                val key = keys.next()

                if (key == null || key.isBlank()) continue

                // A JSONException thrown by getString for any key ends parsing, and keys not yet
                // visited are not added.
                val value = it.getString(key)

                properties.addDateString(key, value)
            }
        }
    }

    @Throws(JSONException::class)
    private fun parseRawAttributes(jsonString: String?, properties: CoreProperties) {
        if (jsonString == null || jsonString.isBlank() || !CoreUtils.isValidJson(
                jsonString
            )
        ) return

        JSONObject(jsonString).let {
            val keys = it.keys()
            while (keys.hasNext()) {
                val key = keys.next()

                if (key == null || key.isBlank()) continue

                // Values go in exactly as org.json returns them, so nested objects or arrays are
                // added without conversion.
                properties.addAttribute2(key, it.get(key))
            }
        }
    }

    @Throws(JSONException::class)
    private fun parseGeoAttributes(jsonString: String?, properties: CoreProperties) {
        if (jsonString == null || jsonString.isBlank() || !CoreUtils.isValidJson(
                jsonString
            )
        ) return

        JSONObject(jsonString).let {
            val keys = it.keys()
            while (keys.hasNext()) {
                val key = keys.next()

                // Each value must be a JSON object with numeric latitude and longitude. For
                // example, {"home":{"latitude":1.5,"longitude":2.0}} adds key home as
                // GeoLocation2(1.5, 2.0). A value that is not an object throws ClassCastException
                // at this cast.
                val value = it.get(key) as JSONObject

                if (key == null || key.isBlank()) continue

                properties.addAttribute2(
                    key,
                    GeoLocation2(
                        latitude = value.getDouble("latitude"),
                        longitude = value.getDouble("longitude"),
                    )
                )
            }
        }
    }

    // Builds properties from raw, geo and string attribute JSON
    @Throws(JSONException::class)
    fun parseAttributes(
        rawAttributes: String?,
        geoAttributes: String?,
        stringAttributes: String?,
        isAdmin: Boolean
    ): CoreProperties {
        val attributes = CoreProperties()

        // Keys can repeat across the three inputs; what a repeated key ends up as depends on how
        // CoreProperties handles a second add after the first.
        parseRawAttributes(rawAttributes, attributes)

        parseGeoAttributes(geoAttributes, attributes)

        parseStringAttributes(stringAttributes, attributes)

        // This step runs after all three parsers, so every attribute has already been added when
        // disable is called.
        if (isAdmin) {
            attributes.disable()
        }

        return attributes
    }

}
