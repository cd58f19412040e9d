/*
 * Immutable pair of an event name and its JSON attribute object.
 */
package app.campaign

import org.json.JSONObject

data class EnrichedEvent(val name: String, val attributes: JSONObject)
