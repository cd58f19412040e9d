/*
 * Pairs a link type with its value; both are nullable and stay null when absent from the input.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class RedirectLink(
    @JsonNames("type")
    var type: String? = null,
    @JsonNames("value")
    var value: String? = null
)
