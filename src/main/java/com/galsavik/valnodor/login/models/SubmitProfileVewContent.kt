/*
 * Holds the screen text for a one-time-code profile form and its list of per-field settings, with
 * each property read from the JSON key named in its SerializedName.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, so callers must handle both an explicit JSON null and
 * the empty fallback.
 */
@Keep
data class SubmitProfileVewContent(
    @SerializedName("incorrectOTPErrorText")
    val incorrectOTPErrorText: String? = "",
    @SerializedName("resendOTPButtonText")
    val resendOTPButtonText: String? = "",
    @SerializedName("resendOTPLabelText")
    val resendOTPLabelText: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("userFeildContent")
    val userFeildContent: List<UserFeildContent>? = listOf()
)
