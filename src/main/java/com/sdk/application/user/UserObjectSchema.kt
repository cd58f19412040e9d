package com.sdk.application.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The logged-in user.
 */
@Parcelize
data class UserObjectSchema(
    @SerializedName("user")
    var user: UserSchema? = null
) : Parcelable
