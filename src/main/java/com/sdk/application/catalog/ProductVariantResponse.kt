package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One kind of variant (colour, shade) and its products.
 */
@Parcelize
data class ProductVariantResponse(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("display_type")
    var displayType: String? = null,
    @SerializedName("items")
    var items: ArrayList<ProductVariantItemResponse>? = null
) : Parcelable
