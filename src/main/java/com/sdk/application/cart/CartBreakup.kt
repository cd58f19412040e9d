package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The price breakup of a cart.
 */
@Parcelize
data class CartBreakup(
    @SerializedName("display")
    var display: ArrayList<DisplayBreakup>? = null,
    @SerializedName("raw")
    var raw: RawBreakup? = null,
    @SerializedName("coupon")
    var coupon: CouponBreakup? = null,
    @SerializedName("loyalty_points")
    var loyaltyPoints: LoyaltyPoints? = null
) : Parcelable
