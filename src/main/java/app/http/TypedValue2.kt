package app.http

import okhttp3.Headers

/**
 * A lightweight carrier for a response/result value along with optional response headers.
 *
 * The **public** property is [value]. The optional [client] is kept **private** and has no accessor.
 *
 */
open class TypedValue2<T>(
    /**
     * The payload returned by the network call (e.g., decoded JSON model).
     * Marked as `public`.
     */
    val value: T,

    /**
     * Optional headers from the HTTP response.
     */
    private val client: Headers? = null
)
