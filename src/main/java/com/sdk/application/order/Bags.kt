package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One product line of a shipment.
 */
@Parcelize
data class Bags(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("item")
    var item: BagItem? = null,
    @SerializedName("prices")
    var prices: Prices? = null,
    @SerializedName("current_status")
    var currentStatus: CurrentStatus? = null
) : Parcelable
