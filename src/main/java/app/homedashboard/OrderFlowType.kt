/*
 * Maps order flow kinds to lowercase wire strings and parses them back.
 */
package app.homedashboard

/** Order flow types with their string values. */
enum class OrderFlowType(val wire: String) {
    Forward("forward"),
    Cancellation("cancellation"),
    RTO("rto"),
    Return("return"),
    None("none");

    companion object {
        /**
         * Matching ignores case, so "RTO" gives RTO and unknown text gives null.
         */
        fun fromWire(value: String): OrderFlowType? =
            entries.firstOrNull { it.wire.equals(value, ignoreCase = true) }
    }
}
