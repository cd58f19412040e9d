/*
 * Gson model that wraps a list of Engagement entries, which defaults to empty when the key is
 * absent.
 */
package com.galsavik.valnodor.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DyEngagement(
    @SerializedName("engagements")
    val engagements: List<Engagement>? = listOf()
)
