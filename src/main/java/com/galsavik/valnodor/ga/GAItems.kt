/*
 * Item record that Gson maps through snake_case keys and that can be parcelled. Every field,
 * including price, discount, quantity and index, is a string that defaults to empty, so callers
 * must format numbers themselves.
 */
package com.galsavik.valnodor.ga

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GAItems(
    @SerializedName("item_id")
    var itemId: String = "",
    @SerializedName("item_name")
    var itemName: String = "",
    @SerializedName("item_variant")
    var itemVariant: String = "",
    @SerializedName("index")
    var index: String = "",
    @SerializedName("item_brand")
    var itemBrand: String  = "",
    @SerializedName("item_category")
    var itemCategory: String = "",
    @SerializedName("item_category2")
    var itemCategory2: String = "",
    @SerializedName("item_category3")
    var itemCategory3: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("discount")
    var discount: String = "",
    @SerializedName("quantity")
    var quantity: String = "",
    @SerializedName("coupon")
    var coupon: String = ""
):Parcelable
