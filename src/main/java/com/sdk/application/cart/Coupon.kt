package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A coupon a cart may take.
 */
@Parcelize
data class Coupon(
    @SerializedName("coupon_code")
    var couponCode: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("coupon_value")
    var couponValue: Double? = null,
    @SerializedName("minimum_cart_value")
    var minimumCartValue: Double? = null,
    @SerializedName("max_discount_value")
    var maxDiscountValue: Double? = null,
    @SerializedName("expires_on")
    var expiresOn: String? = null,
    @SerializedName("is_applicable")
    var isApplicable: Boolean? = null,
    @SerializedName("is_applied")
    var isApplied: Boolean? = null
) : Parcelable
