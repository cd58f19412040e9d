package com.sdk.application.share

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A short link.
 */
@Parcelize
data class ShortLinkRes(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: UrlInfo? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
) : Parcelable
