/*
 * One entry of a DY reply: its Meta and its Items, an empty list by default.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DYData(
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("items")
    val items: ArrayList<Items> = arrayListOf()
)
