package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The variants of a product.
 */
@Parcelize
data class ProductVariantsResponse(
    @SerializedName("variants")
    var variants: ArrayList<ProductVariantResponse>? = null
) : Parcelable
