package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media
import kotlinx.parcelize.Parcelize

/**
 * One product among the variants of another.
 */
@Parcelize
data class ProductVariantItemResponse(
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("color_name")
    var colorName: String? = null,
    @SerializedName("is_available")
    var isAvailable: Boolean? = null,
    @SerializedName("medias")
    var medias: ArrayList<Media>? = null
) : Parcelable
