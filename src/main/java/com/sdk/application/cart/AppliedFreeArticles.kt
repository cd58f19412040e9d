/*
 * Maps a promotion's free article, and the gift's name and brand, between JSON through Gson's
 * SerializedName keys and Android parcels through Parcelize.
 */
package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A free article a promotion adds to the cart.
 */
@Parcelize
data class AppliedFreeArticles(
    @SerializedName("article_id")
    var articleId: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("free_gift_item_details")
    var freeGiftItemDetails: FreeGiftItem? = null
) : Parcelable

/**
 * Nested in AppliedFreeArticles under the free_gift_item_details key; both fields may be null.
 */
@Parcelize
data class FreeGiftItem(
    @SerializedName("item_name")
    var itemName: String? = null,
    @SerializedName("item_brand_name")
    var itemBrandName: String? = null
) : Parcelable
