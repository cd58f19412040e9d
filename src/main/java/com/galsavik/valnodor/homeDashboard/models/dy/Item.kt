/*
 * Holds one dashboard item decoded from JSON, with its action, custom data and media list nested
 * as their own models.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Item(
    @SerializedName("color_name")
    var colorName: String? = null,
    @SerializedName("action")
    val action: ActionX? = ActionX(),
    @SerializedName("_custom_json")
    val customJson: CustomJsonX? = CustomJsonX(),
    @SerializedName("is_available")
    val isAvailable: Boolean? = false,
    @SerializedName("medias")
    val medias: List<Media>? = listOf(),
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("uid")
    val uid: Int? = 0,
    @SerializedName("value")
    val value: String? = ""
)
