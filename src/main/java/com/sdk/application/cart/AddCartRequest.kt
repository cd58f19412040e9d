package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The products to add to a cart.
 */
@Parcelize
data class AddCartRequest(
    @SerializedName("items")
    var items: ArrayList<AddProductCart>? = null,
    @SerializedName("new_cart")
    var newCart: Boolean? = null
) : Parcelable
