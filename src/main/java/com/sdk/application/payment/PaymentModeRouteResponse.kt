package com.sdk.application.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The payment modes for an amount and a cart.
 */
@Parcelize
data class PaymentModeRouteResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("payment_options")
    var paymentOptions: PaymentOptions? = null
) : Parcelable
