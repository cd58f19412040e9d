/*
 * Holds an autoplay flag and its type; each stays null when its JSON key is absent.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Autoplay(
    @JsonNames("value")
    var value: Boolean? = null,
    @JsonNames("type")
    var type: String? = null,
)
