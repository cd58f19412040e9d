/*
 * Holds a shared kotlinx Json builder setting that skips unknown keys during decoding.
 */
package com.galsavik.valnodor.pdp

import kotlinx.serialization.json.JsonBuilder

internal object JsonIgnoreUnknownKeysConfig {
    val jsonConfig: JsonBuilder.() -> Unit = { ignoreUnknownKeys = true }
}
