package com.sdk.application.beautyPassModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The shopper's consent to the loyalty programme.
 */
@Parcelize
data class ConsentRequest(
    @SerializedName("consent")
    var consent: Boolean? = null
) : Parcelable
