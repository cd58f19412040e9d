/*
 * Read-only pairing of a PageX with a type string, whose default is empty rather than null.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ActionX(
    @SerializedName("page")
    val page: PageX? = PageX(),
    @SerializedName("type")
    val type: String? = ""
)
