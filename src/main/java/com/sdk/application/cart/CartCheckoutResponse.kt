package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The reply to a checkout.
 */
@Parcelize
data class CartCheckoutResponse(
    @SerializedName("data")
    var data: HashMap<String, @RawValue Any>? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("payment_confirm_url")
    var paymentConfirmUrl: String? = null,
    @SerializedName("callback_url")
    var callbackUrl: String? = null,
    @SerializedName("app_intercept_url")
    var appInterceptUrl: String? = null
) : Parcelable
