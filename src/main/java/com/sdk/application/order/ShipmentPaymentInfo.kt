package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How a shipment was paid.
 */
@Parcelize
data class ShipmentPaymentInfo(
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("payment_mode")
    var paymentMode: String? = null
) : Parcelable
