/*
 * Holds a page and a type string; page defaults to a new Page, type to null.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Action(
    @SerializedName("page")
    var page: Page? = Page(),
    @SerializedName("type")
    var type: String? = null
)
