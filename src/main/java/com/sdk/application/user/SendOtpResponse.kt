package com.sdk.application.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The reply to sending a login OTP.
 */
@Parcelize
data class SendOtpResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("request_id")
    var requestId: String? = null,
    @SerializedName("resend_timer")
    var resendTimer: Int? = null,
    @SerializedName("resend_token")
    var resendToken: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("register_token")
    var registerToken: String? = null,
    @SerializedName("user_exists")
    var userExists: Boolean? = null,
    @SerializedName("email")
    var email: String? = null
) : Parcelable
