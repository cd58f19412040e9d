package com.galsavik.valnodor.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept for the running session only; they are gone when the process ends.
 */
object SessionStore {

    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }
}
