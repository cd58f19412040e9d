/*
 * Carries the title, button and placeholder text, checkbox icon asset names and privacy policy
 * sections that Gson reads from JSON.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MobileViewContent(
    @SerializedName("buttontitle")
    val buttontitle: String? = "",
    @SerializedName("checkboxSelectedIconAssest")
    val checkboxSelectedIconAssest: String? = "",
    @SerializedName("checkboxUnSelectedIconAssest")
    val checkboxUnSelectedIconAssest: String? = "",
    @SerializedName("placeHolderText")
    val placeHolderText: String? = "",
    @SerializedName("privacyPolicyContent")
    val privacyPolicyContent: List<PrivacyPolicyContent>? = listOf(),
    @SerializedName("title")
    val title: String? = ""
)
