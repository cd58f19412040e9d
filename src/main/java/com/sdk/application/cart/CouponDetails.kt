package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The coupon applied to one cart line.
 */
@Parcelize
data class CouponDetails(
    @SerializedName("code")
    var code: String? = null
) : Parcelable
