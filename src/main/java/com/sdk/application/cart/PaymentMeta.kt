package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The gateway a payment method goes through.
 */
@Parcelize
data class PaymentMeta(
    @SerializedName("merchant_code")
    var merchantCode: String? = null,
    @SerializedName("payment_gateway")
    var paymentGateway: String? = null,
    @SerializedName("payment_identifier")
    var paymentIdentifier: String? = null,
    @SerializedName("type")
    var type: String? = null
) : Parcelable
