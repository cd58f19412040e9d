/*
 * Holds one item's analytics parameters, with each property read from the JSON key named in its
 * SerializedName rather than its Kotlin name.
 */
package com.galsavik.valnodor.react.analyticsModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing the class, so Gson's reflection can still find
 * the fields. Every parameter has a default, so Kotlin adds a no-argument constructor and an
 * absent key keeps its default, while an explicit JSON null still yields null.
 */
@Keep
data class GaParams(
    @SerializedName("discount")
    val discount: Int? = 0,
    @SerializedName("item_brand")
    val itemBrand: String? = "",
    @SerializedName("item_category")
    val itemCategory: String? = "",
    @SerializedName("item_category2")
    val itemCategory2: String? = "",
    @SerializedName("item_category3")
    val itemCategory3: String? = "",
    @SerializedName("item_id")
    val itemId: Int? = 0,
    @SerializedName("item_name")
    val itemName: List<String>? = emptyList(),
    @SerializedName("item_variant")
    val itemVariant: String? = "",
    @SerializedName("price")
    val price: Int? = 0,
    @SerializedName("quantity")
    val quantity: Int? =0
)
