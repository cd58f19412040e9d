package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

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
    var images: ArrayList<ProductImage>? = null,
    @SerializedName("categories")
    var categories: ArrayList<BaseInfo>? = null,
    @SerializedName("attributes")
    var attributes: HashMap<String, @RawValue Any>? = null,
    @SerializedName("_custom_json")
    var customJson: HashMap<String, @RawValue Any>? = null
) : Parcelable
