/*
 * One media item of a DY reply: its type string and url, each null when absent.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Media(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null
)
