package com.sdk.application.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A user's attributes.
 */
@Parcelize
data class UserAttributes(
    @SerializedName("attributes")
    var attributes: HashMap<String, @RawValue Any>? = null
) : Parcelable
