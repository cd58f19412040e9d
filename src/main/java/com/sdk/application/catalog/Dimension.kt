package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The measures of one size of a product.
 */
@Parcelize
data class Dimension(
    @SerializedName("height")
    var height: Double? = null,
    @SerializedName("length")
    var length: Double? = null,
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("width")
    var width: Double? = null
) : Parcelable
