package com.sdk.application.share

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A long URL and its short form.
 */
@Parcelize
data class UrlInfo(
    @SerializedName("original")
    var original: String? = null,
    @SerializedName("short")
    var short: String? = null,
    @SerializedName("hash")
    var hash: String? = null
) : Parcelable
