package com.sdk.application.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One of a user's e-mail addresses.
 */
@Parcelize
data class Email(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("primary")
    var primary: Boolean? = null,
    @SerializedName("verified")
    var verified: Boolean? = null
) : Parcelable
