/*
 * Holds a mutable list of slug strings under the key slug, empty by default.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Params(
    @SerializedName("slug")
    var slug: ArrayList<String> = arrayListOf()
)
