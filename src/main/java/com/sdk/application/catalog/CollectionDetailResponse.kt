package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media
import kotlinx.parcelize.Parcelize

/**
 * A collection of products.
 */
@Parcelize
data class CollectionDetailResponse(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("logo")
    var logo: Media? = null,
    @SerializedName("tags")
    var tags: ArrayList<String>? = null
) : Parcelable
