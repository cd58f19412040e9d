package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One line of a cart's price breakup.
 */
@Parcelize
data class DisplayBreakup(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("display")
    var display: String? = null,
    @SerializedName("value")
    var value: Double? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null
) : Parcelable
