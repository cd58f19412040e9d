package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A page of orders.
 */
@Parcelize
data class OrderPage(
    @SerializedName("current")
    var current: Int? = null,
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("item_total")
    var itemTotal: Int? = null,
    @SerializedName("has_next")
    var hasNext: Boolean? = null
) : Parcelable
