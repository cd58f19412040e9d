/*
 * Holds a label's type and value; a missing value key decodes as an empty string.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Label(
    @JsonNames("type")
    var type: String? = null,
    @JsonNames("value")
    var value: String? = ""
)
