package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The seller of an article.
 */
@Parcelize
data class SellerV3(
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable
