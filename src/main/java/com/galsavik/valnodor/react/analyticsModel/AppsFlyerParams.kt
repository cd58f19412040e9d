/*
 * Holds the AppsFlyer event parameters nested in AnalyticsModel.
 */
package com.galsavik.valnodor.react.analyticsModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the af_ keys onto camelCase fields, and id and price default to 0 while the rest
 * default to empty.
 */
@Keep
data class AppsFlyerParams(
    @SerializedName("af_content_id")
    val afContentId: Int? = 0,
    @SerializedName("af_content_type")
    val afContentType: String? = "",
    @SerializedName("af_currency")
    val afCurrency: String? = "",
    @SerializedName("af_price")
    val afPrice: Int? = 0
)
