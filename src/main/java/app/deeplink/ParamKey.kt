/*
 * Holds a key string and an enabled flag, both private with no accessors.
 */
package app.deeplink

class ParamKey(private val key: String, private val enabled: Boolean)
