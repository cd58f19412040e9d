/*
 * Holds one privacy policy section: a title plus a list of HyperTextContent entries, both empty
 * when their keys are absent.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrivacyPolicyContent(
    @SerializedName("hyperTextContent")
    val hyperTextContent: List<HyperTextContent>? = listOf(),
    @SerializedName("title")
    val title: String? = ""
)
