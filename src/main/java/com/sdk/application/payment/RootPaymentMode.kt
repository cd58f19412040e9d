package com.sdk.application.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One payment mode a cart can use.
 */
@Parcelize
data class RootPaymentMode(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("display_priority")
    var displayPriority: Int? = null,
    @SerializedName("aggregator_name")
    var aggregatorName: String? = null,
    @SerializedName("list")
    var list: ArrayList<PaymentModeList>? = null
) : Parcelable
