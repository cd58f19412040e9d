package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One order.
 */
@Parcelize
data class OrderById(
    @SerializedName("order")
    var order: OrderSchema? = null
) : Parcelable
