/*
 * Holds a variant's media pack size; Gson fills packSize from the JSON key "pack-size", else it
 * stays null.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class VariantMedia(
    @SerializedName("pack-size")
    var packSize: String? = null
)
