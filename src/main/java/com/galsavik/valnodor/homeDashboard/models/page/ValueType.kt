package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * A typed section or block prop: its editor type and its text value.
 */
@Serializable
data class ValueType(
    @JsonNames("type")
    var type: String? = null,
    @JsonNames("value")
    var value: String? = null
)
