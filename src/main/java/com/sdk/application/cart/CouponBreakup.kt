package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The coupon applied to a cart.
 */
@Parcelize
data class CouponBreakup(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("value")
    var value: Double? = null,
    @SerializedName("is_applied")
    var isApplied: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
) : Parcelable
