/*
 * Describes one item group with display type, group id, header, key, logo and total; every field
 * is nullable and defaults when the JSON omits it.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Variant(
    @SerializedName("display_type")
    val displayType: String? = "",
    @SerializedName("group_id")
    val groupId: String? = "",
    @SerializedName("header")
    val header: String? = "",
    @SerializedName("items")
    val items: List<Item>? = listOf(),
    @SerializedName("key")
    val key: String? = "",
    @SerializedName("logo")
    val logo: String? = "",
    @SerializedName("total")
    val total: Int? = 0
)
