package com.sdk.application.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The reply to editing a profile.
 */
@Parcelize
data class ProfileEditSuccess(
    @SerializedName("user")
    var user: UserSchema? = null,
    @SerializedName("register_token")
    var registerToken: String? = null,
    @SerializedName("user_exists")
    var userExists: Boolean? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("request_id")
    var requestId: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("resend_timer")
    var resendTimer: Int? = null,
    @SerializedName("resend_token")
    var resendToken: String? = null,
    @SerializedName("resend_email_token")
    var resendEmailToken: String? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
) : Parcelable
