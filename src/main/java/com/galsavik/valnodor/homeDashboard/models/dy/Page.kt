/*
 * Holds a page's params and type for JSON mapping, with params defaulting to a fresh Params and
 * type to null.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Page(
    @SerializedName("params") var params: Params? = Params(),
    @SerializedName("type") var type: String? = null
)
