package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The promotions of a product.
 */
@Parcelize
data class PromotionOffersResponse(
    @SerializedName("available_promotions")
    var availablePromotions: ArrayList<PromotionOffer>? = null
) : Parcelable
