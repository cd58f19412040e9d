/*
 * Wraps a raw response body kept as a single string.
 */
package app.analytics4

class ResponseData(
    val responseString: String
)
