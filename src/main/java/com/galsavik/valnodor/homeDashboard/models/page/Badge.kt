/*
 * Holds a badge type and flag; a missing "value" key decodes as false, a missing "type" as null.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Badge(
    @JsonNames("type")
    var type: String? = null,
    @JsonNames("value")
    var value: Boolean? = false,
)
