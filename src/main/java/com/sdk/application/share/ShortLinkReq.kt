package com.sdk.application.share

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A URL to shorten.
 */
@Parcelize
data class ShortLinkReq(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Parcelable
