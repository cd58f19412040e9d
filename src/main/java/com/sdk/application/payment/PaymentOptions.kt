package com.sdk.application.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The payment modes of a cart.
 */
@Parcelize
data class PaymentOptions(
    @SerializedName("payment_option")
    var paymentOption: ArrayList<RootPaymentMode>? = null,
    @SerializedName("payment_flows")
    var paymentFlows: PaymentFlow? = null
) : Parcelable
