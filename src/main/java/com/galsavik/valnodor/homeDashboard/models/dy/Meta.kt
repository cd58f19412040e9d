/*
 * Holds a campaign name, type, decision id, a list of cookies and custom data for one JSON object,
 * keyed for Gson and marked for kotlinx.serialization.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so the class can be built with no arguments, and cookies starts as
 * an empty list rather than null.
 */
@Serializable
data class Meta(
    @SerializedName("campaignName") var campaignName: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("decisionId") var decisionId: String? = null,
    @SerializedName("cookies") var cookies: ArrayList<Cookies> = arrayListOf(),
    @SerializedName("custom") var custom: Custom? = null
)
