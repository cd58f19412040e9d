package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The reply to adding to a cart.
 */
@Parcelize
data class AddCartDetailResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("partial")
    var partial: Boolean? = null,
    @SerializedName("cart")
    var cart: CartDetailResponse? = null
) : Parcelable
