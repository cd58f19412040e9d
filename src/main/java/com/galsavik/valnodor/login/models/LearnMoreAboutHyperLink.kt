/*
 * Holds a single optional title, which Gson reads from the JSON key title.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep

data class LearnMoreAboutHyperLink(
    @SerializedName("title")
    val title: String? = ""
)
