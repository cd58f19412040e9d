/*
 * Gson model for one engagement with its decision, slot, type and variation names. The fields
 * default to empty but stay nullable, so an explicit JSON null is kept.
 */
package com.galsavik.valnodor.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Engagement(
    @SerializedName("decisionId")
    var decisionId: String? = "",
    @SerializedName("slotId")
    var slotId: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("variations")
    var variations: List<String>? = listOf()
)
