package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One shipment of a cart.
 */
@Parcelize
data class ShipmentResponse(
    @SerializedName("shipments")
    var shipments: Int? = null,
    @SerializedName("fulfillment_id")
    var fulfillmentId: Int? = null,
    @SerializedName("shipment_type")
    var shipmentType: String? = null,
    @SerializedName("items")
    var items: ArrayList<CartProductInfo>? = null,
    @SerializedName("promise")
    var promise: ShipmentPromise? = null
) : Parcelable
