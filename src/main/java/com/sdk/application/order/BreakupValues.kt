package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One line of an order's price breakup.
 */
@Parcelize
data class BreakupValues(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("display")
    var display: String? = null,
    @SerializedName("value")
    var value: Double? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null
) : Parcelable
