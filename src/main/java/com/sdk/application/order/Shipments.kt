package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One shipment of an order.
 */
@Parcelize
data class Shipments(
    @SerializedName("shipment_id")
    var shipmentId: String? = null,
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("shipment_status")
    var shipmentStatus: ShipmentStatus? = null,
    @SerializedName("bags")
    var bags: ArrayList<Bags>? = null,
    @SerializedName("delivery_address")
    var deliveryAddress: Address? = null,
    @SerializedName("payment_info")
    var paymentInfo: ArrayList<ShipmentPaymentInfo>? = null,
    @SerializedName("breakup_values")
    var breakupValues: ArrayList<BreakupValues>? = null,
    @SerializedName("total_bags")
    var totalBags: Int? = null,
    @SerializedName("delivery_date")
    var deliveryDate: String? = null,
    @SerializedName("promise")
    var promise: Promise? = null
) : Parcelable
