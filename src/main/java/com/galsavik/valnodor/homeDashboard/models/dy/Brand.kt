/*
 * A brand entry in a DY reply: a name and an Action, both null when absent.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Brand(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("action")
    val action: Action? = null
)
