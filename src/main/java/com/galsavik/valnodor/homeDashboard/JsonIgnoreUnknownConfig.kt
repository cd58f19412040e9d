/*
 * Json builder setting that lets decoding skip keys the target class lacks.
 */
package com.galsavik.valnodor.homeDashboard

import kotlinx.serialization.json.JsonBuilder

val JsonIgnoreUnknownConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
