/*
 * Holds a read-only slug list that, like its entries, may be null; it defaults to empty.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ParamsX(
    @SerializedName("slug")
    val slug: List<String?>? = emptyList()
)
