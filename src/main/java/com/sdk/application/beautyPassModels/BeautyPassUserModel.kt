package com.sdk.application.beautyPassModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The shopper's loyalty account.
 */
@Parcelize
data class BeautyPassUserModel(
    @SerializedName("payload")
    var payload: Payload? = null
) : Parcelable
