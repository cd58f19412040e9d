package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The shopper's orders.
 */
@Parcelize
data class OrderList(
    @SerializedName("items")
    var items: ArrayList<OrderSchema>? = null,
    @SerializedName("page")
    var page: OrderPage? = null
) : Parcelable
