package com.sdk.application.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A mobile number to log in with by OTP.
 */
@Parcelize
data class SendOtpRequestSchema(
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("captcha_code")
    var captchaCode: String? = null,
    @SerializedName("android_hash")
    var androidHash: String? = null,
    @SerializedName("action")
    var action: String? = null
) : Parcelable
