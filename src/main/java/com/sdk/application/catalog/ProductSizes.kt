package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The sizes of a product, its price range and whether it can be sold.
 */
@Parcelize
data class ProductSizes(
    @SerializedName("sizes")
    var sizes: ArrayList<ProductSize>? = null,
    @SerializedName("price")
    var price: ProductListingPrice? = null,
    @SerializedName("sellable")
    var sellable: Boolean? = null,
    @SerializedName("discount")
    var discount: String? = null,
    @SerializedName("multi_size")
    var multiSize: Boolean? = null
) : Parcelable
