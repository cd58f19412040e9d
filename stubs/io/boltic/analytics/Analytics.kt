// Stand-in for the Boltic analytics client (a Segment-like SDK whose artifact is not to be had):
// tracked events are kept in memory, newest last, instead of being sent to Boltic.
package io.boltic.analytics

import android.content.Context

class Properties : LinkedHashMap<String, Any?>()

class Options {
    val context = LinkedHashMap<String, Any?>()
    fun putContext(key: String, value: Any?): Options = apply { context[key] = value }
}

class Analytics private constructor(val writeKey: String) {
    data class Event(val name: String, val properties: Properties, val options: Options)

    val events = mutableListOf<Event>()

    fun track(event: String, properties: Properties, options: Options) {
        synchronized(events) { events.add(Event(event, properties, options)) }
    }

    enum class LogLevel { NONE, INFO, DEBUG, VERBOSE }

    class Builder(context: Context, private val writeKey: String) {
        fun collectDeviceId(collect: Boolean) = this
        fun trackApplicationLifecycleEvents() = this
        fun logLevel(level: LogLevel) = this
        fun recordScreenViews() = this
        fun defaultOptions(options: Options) = this
        fun trackDeepLinks() = this
        fun tag(tag: String) = this
        fun build() = Analytics(writeKey)
    }
}
