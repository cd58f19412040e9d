package com.sdk.application.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The attributes to set on a user.
 */
@Parcelize
data class UpdateUserAttributesRequest(
    @SerializedName("attributes")
    var attributes: HashMap<String, @RawValue Any>? = null
) : Parcelable
