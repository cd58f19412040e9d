package com.sdk.application.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The store an article ships from.
 */
@Parcelize
data class StoreV3(
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable
