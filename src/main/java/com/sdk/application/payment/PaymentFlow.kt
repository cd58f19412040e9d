package com.sdk.application.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where the cart's payment is sent: the aggregator's route.
 */
@Parcelize
data class PaymentFlow(
    @SerializedName("aggregator_route")
    var aggregatorRoute: AggregatorRoute? = null
) : Parcelable
