/*
 * Same shape as SlideInterval, but value is a string; both fields default to null when missing.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class SlideLink(
    @JsonNames("type")
    var type: String? = null,
    @JsonNames("value")
    var value: String? = null
)
