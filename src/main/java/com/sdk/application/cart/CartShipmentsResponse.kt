package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A cart split into the shipments for an address.
 */
@Parcelize
data class CartShipmentsResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("is_valid")
    var isValid: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("delivery_charge_info")
    var deliveryChargeInfo: String? = null,
    @SerializedName("breakup_values")
    var breakupValues: CartBreakup? = null,
    @SerializedName("shipments")
    var shipments: ArrayList<ShipmentResponse>? = null
) : Parcelable
