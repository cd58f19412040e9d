package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The product of a cart line.
 */
@Parcelize
data class CartProduct(
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("brand")
    var brand: BaseInfo? = null,
    @SerializedName("images")
    var images: ArrayList<ProductImage>? = null
) : Parcelable
