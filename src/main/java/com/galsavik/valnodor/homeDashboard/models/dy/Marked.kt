/*
 * A marked price in a DY reply, shaped like Effective: currency code and symbol plus a max amount,
 * all nullable.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Marked(
    @SerializedName("currency_code")
    val currencyCode: String? = null,
    @SerializedName("currency_symbol")
    val currencySymbol: String? = null,
    @SerializedName("max")
    val max: Double? = null
)
