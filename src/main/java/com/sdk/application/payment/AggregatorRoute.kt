package com.sdk.application.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The link the app posts the checkout's payment data to.
 */
@Parcelize
data class AggregatorRoute(
    @SerializedName("api_link")
    var apiLink: String? = null
) : Parcelable
