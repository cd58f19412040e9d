/*
 * Groups event names and parameter objects for several analytics targets, plus a screen name,
 * parsed from JSON by Gson.
 */
package com.galsavik.valnodor.react.analyticsModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson keeps those defaults for absent keys, but an explicit
 * JSON null still gives null.
 */
@Keep
data class AnalyticsModel(
    @SerializedName("appsFlyerEvent")
    val appsFlyerEvent: String? = "",

    @SerializedName("appsFlyerParams")
    val appsFlyerParams: AppsFlyerParams? = AppsFlyerParams(),

    @SerializedName("bolicParams")
    val bolicParams: BolicParams? = BolicParams(),

    @SerializedName("bolticEvent")
    val bolticEvent: String? = "",

    @SerializedName("gaEvent")
    val gaEvent: String? = "",

    @SerializedName("gaParams")
    val gaParams: GaParams? = GaParams(),

    @SerializedName("screen")
    val screen: String? = ""
)
