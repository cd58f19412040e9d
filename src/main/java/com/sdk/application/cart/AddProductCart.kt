package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One product to add to a cart.
 */
@Parcelize
data class AddProductCart(
    @SerializedName("item_id")
    var itemId: Int? = null,
    @SerializedName("item_size")
    var itemSize: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("article_id")
    var articleId: String? = null,
    @SerializedName("store_id")
    var storeId: Int? = null,
    @SerializedName("seller_id")
    var sellerId: Int? = null,
    @SerializedName("article_assignment")
    var articleAssignment: @RawValue HashMap<String, Any?>? = null
) : Parcelable
