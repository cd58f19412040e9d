/*
 * Holds one analytics event's fields, which Gson fills from the JSON keys named in each
 * annotation.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson leaves missing keys as empty strings, but an explicit
 * JSON null still gives null.
 */
@Keep
data class GaEventDictionary(
    @SerializedName("action")
    val action: String? = "",
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("event")
    val event: String? = "",
    @SerializedName("label")
    val label: String? = "",
    @SerializedName("page_type")
    val pageType: String? = "",
    @SerializedName("platform")
    val platform: String? = ""
)
