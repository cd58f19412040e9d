/*
 * Event path node: event name, optional attributes, types, mutable matched flag and successors.
 */
package app.campaign

import org.json.JSONObject

data class EventNode(
    val eventName: String,
    val eventAttribute: JSONObject?,
    val eventType: EventType,
    val nodeType: NodeType,
    var hasNodeMatched: Boolean,
    var nextNodes: Set<*>
)
