/*
 * Holds one decoded page block; each field has a default, so JSON missing a key still decodes.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Blocks(
    @JsonNames("type")
    var type: String? = null,
    @JsonNames("name")
    var name: String? = null,
    @JsonNames("props")
    var props: Props? = Props()
)
