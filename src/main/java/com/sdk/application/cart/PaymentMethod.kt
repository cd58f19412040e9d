package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How a cart is paid.
 */
@Parcelize
data class PaymentMethod(
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("payment")
    var payment: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("payment_meta")
    var paymentMeta: PaymentMeta? = null
) : Parcelable
