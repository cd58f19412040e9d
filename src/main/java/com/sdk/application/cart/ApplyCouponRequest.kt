package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The coupon to apply.
 */
@Parcelize
data class ApplyCouponRequest(
    @SerializedName("coupon_code")
    var couponCode: String? = null
) : Parcelable
