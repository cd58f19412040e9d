/*
 * Holds a decoded successful OTP verification response, parcelable for passing between Android
 * components.
 */
package com.galsavik.valnodor.model

import android.os.Parcelable
import com.sdk.application.user.UserSchema

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Fields default to null, so absent JSON keys stay null.
 */
@Parcelize
data class VerifyOtpSuccess(
    @SerializedName("user") var user: UserSchema? = null,
    @SerializedName("user_exists") var userExists: Boolean? = null,
    @SerializedName("register_token") var registerToken: String? = null
) : Parcelable
