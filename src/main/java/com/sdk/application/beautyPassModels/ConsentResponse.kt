package com.sdk.application.beautyPassModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The reply to a consent.
 */
@Parcelize
data class ConsentResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
) : Parcelable
