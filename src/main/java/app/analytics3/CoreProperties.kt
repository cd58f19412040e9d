/*
 * Collects event attributes in a builder style and turns them into one JSON object through
 * JsonBuilder. Generic values go into an insertion-ordered map, and dates and locations go into
 * their own maps. toJson writes them in that order: generic values first, then dates, then
 * locations, then the disabled flag. While toJson runs, Date and location values found among the
 * generic attributes are moved into the date and geo maps before those maps are read, so the
 * generic loop must come first.
 */
package app.analytics3

import app.core.DateTimeFormatter
import app.core.JsonUtils
import logging.Logger
import app.model.GeoLocation2
import core.tracking.JsonBuilder
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

internal class CoreProperties() {

    private val tag = "Core_Properties"
    /**
     * Keyed by attribute name; adding the same name again replaces its value but keeps its first
     * insertion position.
     */
    private val attributes = LinkedHashMap<String, Any>()
    private val geoAttributes = LinkedHashMap<String, GeoLocation2>()
    private val dateAttributes = LinkedHashMap<String, Date>()
    private var enabled = true

    /**
     * Unsupported values are logged and dropped, and any exception is logged and swallowed, so one
     * bad attribute does not stop the rest. For example, a Date under "when" lands in
     * dateAttributes, replaces any timestamp added earlier under that key, and stays there after
     * toJson returns.
     */
    private fun processObjectAttribute2(key: String, value: Any, builder: JsonBuilder){
        try {
            Logger.print {
                "$tag processObjectAttribute() : Will process: $key : $value"
            }
            if (!isSupportedType(value)) {
                Logger.print(1) {
                    "$tag processObjectAttribute() : Passed datatype for $key isn't supported."
                }
                return
            } else { // Validation done
                when (value) {
                    is GeoLocation2 -> {
                        geoAttributes[key] = value
                    }

                    is android.location.Location -> {
                        geoAttributes[key] = GeoLocation2(value.latitude, value.longitude)
                    }

                    is Date -> {
                        dateAttributes[key] = value
                    }

                    is JSONArray -> {
                        builder.put(key, JsonUtils.convertArray(value))
                    }

                    is JSONObject -> {
                        builder.put(key, JsonUtils.convertObject(value))
                    }

                    else -> {
                        builder.put(key, value)
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag processObjectAttribute() : " }
        }
    }


    fun addAttribute2(attributeName: String, attributeValue: Any?): CoreProperties {
        try {
            // Null values and blank or whitespace-only names are ignored without any log.
            if (null != attributeValue && !attributeName.isBlank()) {
                attributes[attributeName] = attributeValue
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag addAttribute() : " }
        }
        return this
    }

    fun addTimestamp(attributeName: String, timestamp: Long): CoreProperties {
        if (!attributeName.isBlank()) {
            dateAttributes[attributeName] = Date(timestamp)
        }
        return this
    }

    fun addDateString(attributeName: String, attributeValue: String): CoreProperties {
        if (!attributeName.isBlank()) {
            dateAttributes[attributeName] = DateTimeFormatter.parseIso(attributeValue)
        }
        return this
    }


    internal fun toJson(): JSONObject {
        val builder = JsonBuilder()

        for (entry in attributes.entries) {
            processObjectAttribute2(entry.key, entry.value, builder)
        }

        for (entry in dateAttributes.entries) {
            builder.putDate(entry.key, entry.value)
        }

        for (entry in geoAttributes.entries) {
            builder.putGeo(entry.key, entry.value)
        }

        // builder.disable is called only after every attribute has been written.
        if (!enabled) {
            builder.disable()
        }

        return builder.build()
    }

    /**
     * Only these eleven types pass; anything else, such as a Short, a Byte or a List, returns
     * false and is left out of the JSON.
     */
    fun isSupportedType(attributeValue: Any): Boolean {
        return when (attributeValue) {
            is String -> true
            is Int -> true
            is Long -> true
            is Double -> true
            is Float -> true
            is Boolean -> true
            is Date -> true
            is GeoLocation2 -> true
            is JSONArray -> true
            is JSONObject -> true
            is android.location.Location -> true
            else -> false
        }
    }

    fun disable(): CoreProperties {
        enabled = false
        return this
    }


}
