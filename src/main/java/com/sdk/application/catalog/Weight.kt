package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The shipping weight of one size of a product.
 */
@Parcelize
data class Weight(
    @SerializedName("shipping")
    var shipping: Double? = null,
    @SerializedName("unit")
    var unit: String? = null
) : Parcelable
