/*
 * Holds an optional type string and numeric value for kotlinx serialization; fields missing from
 * input stay null.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class SlideInterval(
    @JsonNames("type")
    var type: String? = null,
    @JsonNames("value")
    var value: Double? = null
)
