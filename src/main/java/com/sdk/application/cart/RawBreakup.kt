package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The amounts of a cart.
 */
@Parcelize
data class RawBreakup(
    @SerializedName("mrp_total")
    var mrpTotal: Double? = null,
    @SerializedName("subtotal")
    var subtotal: Double? = null,
    @SerializedName("discount")
    var discount: Double? = null,
    @SerializedName("coupon")
    var coupon: Double? = null,
    @SerializedName("delivery_charge")
    var deliveryCharge: Double? = null,
    @SerializedName("total")
    var total: Double? = null
) : Parcelable
