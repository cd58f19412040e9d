package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The loyalty points a cart can use.
 */
@Parcelize
data class LoyaltyPoints(
    @SerializedName("total")
    var total: Double? = null,
    @SerializedName("applicable")
    var applicable: Double? = null,
    @SerializedName("is_applied")
    var isApplied: Boolean? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable
