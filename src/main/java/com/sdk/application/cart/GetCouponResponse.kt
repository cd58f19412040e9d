package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The coupons of a cart.
 */
@Parcelize
data class GetCouponResponse(
    @SerializedName("available_coupon_list")
    var availableCouponList: ArrayList<Coupon>? = null
) : Parcelable
