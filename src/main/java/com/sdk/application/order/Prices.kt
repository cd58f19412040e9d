package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The amounts of a bag.
 */
@Parcelize
data class Prices(
    @SerializedName("price_marked")
    var priceMarked: Double? = null,
    @SerializedName("price_effective")
    var priceEffective: Double? = null,
    @SerializedName("amount_paid")
    var amountPaid: Double? = null,
    @SerializedName("discount")
    var discount: Double? = null,
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null
) : Parcelable
