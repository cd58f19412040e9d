package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The seller a size's price comes from.
 */
@Parcelize
data class SellerV3(
    @SerializedName("uid")
    var uid: Int? = null
) : Parcelable
