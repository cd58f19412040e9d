package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One size of a product and its stock.
 */
@Parcelize
data class ProductSize(
    @SerializedName("display")
    var display: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("is_available")
    var isAvailable: Boolean? = null,
    @SerializedName("dimension")
    var dimension: Dimension? = null,
    @SerializedName("seller_identifiers")
    var sellerIdentifiers: ArrayList<String>? = null,
    @SerializedName("weight")
    var weight: Weight? = null
) : Parcelable
