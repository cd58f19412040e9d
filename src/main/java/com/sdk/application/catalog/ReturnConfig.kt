package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Whether a product can be returned, and within how long.
 */
@Parcelize
data class ReturnConfig(
    @SerializedName("returnable")
    var returnable: Boolean? = null,
    @SerializedName("time")
    var returnWindow: Int? = null,
    @SerializedName("unit")
    var returnUnit: String? = null
) : Parcelable
