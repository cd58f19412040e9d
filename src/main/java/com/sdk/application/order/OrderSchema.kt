package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An order.
 */
@Parcelize
data class OrderSchema(
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("order_created_time")
    var orderCreatedTime: String? = null,
    @SerializedName("total_shipments_in_order")
    var totalShipmentsInOrder: Int? = null,
    @SerializedName("shipments")
    var shipments: ArrayList<Shipments>? = null,
    @SerializedName("breakup_values")
    var breakupValues: ArrayList<BreakupValues>? = null
) : Parcelable
