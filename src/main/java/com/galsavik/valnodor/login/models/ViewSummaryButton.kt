/*
 * Carries the title text of a summary button, read from the JSON key "title".
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewSummaryButton(
    @SerializedName("title")
    val title: String? = ""
)
