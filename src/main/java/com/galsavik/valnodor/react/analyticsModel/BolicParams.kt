/*
 * Carries product and wishlist parameters for the event whose key in AnalyticsModel is
 * bolicParams.
 */
package com.galsavik.valnodor.react.analyticsModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * coupon is typed Any, so Gson stores any JSON value there: a String, a Double for a number, or a
 * map for an object.
 */
@Keep
data class BolicParams(
    @SerializedName("brand")
    val brand: String? = "",
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("coupon")
    val coupon: Any? = "",
    @SerializedName("dynamic_yield")
    val dynamicYield: String? = "",
    @SerializedName("name")
    val name: List<String>? = listOf(),
    @SerializedName("price")
    val price: Int? = 0,
    @SerializedName("product_id")
    val productId: Int? = 0,
    @SerializedName("quantity")
    val quantity: Int? = 0,
    @SerializedName("wishlist_id")
    val wishlistId: String? = "",
    @SerializedName("wishlist_name")
    val wishlistName: String? = ""
)
