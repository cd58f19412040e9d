/*
 * Chained calls fill three containers, and build assembles them. Empty timestamp and location
 * lists are left out, and nonInteractive appears only after disable has been called.
 */
package core.tracking

import app.model.GeoLocation2
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * Builds an event's attribute payload: plain attributes, dates as epoch millis and locations as
 * "latitude,longitude", each under its own section.
 */
class JsonBuilder {

    private val attributes = JSONObject()
    private val timestamps = JSONArray()
    private val locations = JSONArray()
    private var isInteractive = true

    fun put(key: String, value: Any): JsonBuilder {
        // JSONObject.put replaces any earlier value stored under the same key.
        attributes.put(key, value)
        return this
    }

    fun putDate(key: String, date: Date): JsonBuilder {
        // Each date becomes its own one-key object, so a repeated key is kept twice; for example,
        // key "t" at epoch 1000 adds {"t":1000}.
        timestamps.put(JSONObject().put(key, date.time))
        return this
    }

    fun putGeo(key: String, location: GeoLocation2): JsonBuilder {
        locations.put(JSONObject().put(key, "${location.latitude},${location.longitude}"))
        return this
    }

    fun disable(): JsonBuilder {
        isInteractive = false
        return this
    }

    fun build(): JSONObject {
        // The result holds the builder's own containers rather than copies, so later put calls
        // also change objects that build returned earlier.
        val json = JSONObject().put("attributes", attributes)
        if (timestamps.length() > 0) json.put("timestamps", timestamps)
        if (locations.length() > 0) json.put("locations", locations)
        if (!isInteractive) json.put("nonInteractive", true)
        return json
    }
}
