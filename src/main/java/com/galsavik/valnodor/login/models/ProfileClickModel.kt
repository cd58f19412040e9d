/*
 * Holds five optional strings, url, pageType, title, actionType and actionTag, which Gson maps
 * one-to-one from same-named JSON keys.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave empty strings.
 */
@Keep
data class ProfileClickModel(
        @SerializedName("url")
        val url: String? = "",
        @SerializedName("pageType")
        val pageType: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("actionType")
        val actionType: String? = "",
        @SerializedName("actionTag")
        val actionTag: String?= ""
) {}
