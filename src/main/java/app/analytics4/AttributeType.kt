package app.analytics4

/**
 * The kinds of attribute the SDK tracks: plain values, dates and locations.
 */
enum class AttributeType {
    GENERAL,
    TIMESTAMP,
    LOCATION
}
