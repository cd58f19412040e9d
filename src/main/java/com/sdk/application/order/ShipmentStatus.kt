package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The status of a shipment.
 */
@Parcelize
data class ShipmentStatus(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("hex_code")
    var hexCode: String? = null
) : Parcelable
