package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The status of a bag.
 */
@Parcelize
data class CurrentStatus(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("journey_type")
    var journeyType: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
) : Parcelable
