package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When a shipment is promised.
 */
@Parcelize
data class ShipmentPromise(
    @SerializedName("formatted")
    var formatted: PromiseFormatted? = null,
    @SerializedName("timestamp")
    var timestamp: PromiseTimestamp? = null
) : Parcelable
