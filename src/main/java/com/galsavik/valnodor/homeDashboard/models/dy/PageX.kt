/*
 * Models a page entry as a type string plus its ParamsX, named for both Gson and
 * kotlinx.serialization.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PageX(
    @SerializedName("params")
    val params: ParamsX? = ParamsX(),

    @SerializedName("type")
    val type: String? = ""

)
