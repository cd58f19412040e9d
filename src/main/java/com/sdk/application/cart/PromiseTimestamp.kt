package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The earliest and latest promised delivery times, in epoch seconds.
 */
@Parcelize
data class PromiseTimestamp(
    @SerializedName("max")
    var max: Double? = null,
    @SerializedName("min")
    var min: Double? = null
) : Parcelable
