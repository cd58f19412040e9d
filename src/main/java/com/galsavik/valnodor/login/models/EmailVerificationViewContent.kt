/*
 * Carries the texts shown on the email verification screen, each mapped by Gson from the JSON key
 * named in its annotation.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every field has a default, a missing key keeps an empty string, while an explicit JSON
 * null leaves that field null.
 */
@Keep
data class EmailVerificationViewContent(
    @SerializedName("buttontitle") val buttontitle : String? = "",
    @SerializedName("editButtonText") val editButtonText : String? = "",
    @SerializedName("incorrectOTPErrorText") val incorrectOTPErrorText : String? = "",
    @SerializedName("resendOTPButtonText") val resendOTPButtonText : String? = "",
    @SerializedName("resendOTPLabelText") val resendOTPLabelText : String? = "",
    @SerializedName("subTitle") val subTitle : String? = "",
    @SerializedName("title") val title : String? = "",
)
