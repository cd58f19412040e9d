package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A promotion applied to a cart.
 */
@Parcelize
data class AppliedPromotion(
    @SerializedName("promo_id")
    var promoId: String? = null,
    @SerializedName("offer_text")
    var offerText: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("promotion_type")
    var promotionType: String? = null,
    @SerializedName("promotion_name")
    var promotionName: String? = null,
    @SerializedName("offer_label")
    var offerLabel: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("applied_free_articles")
    var appliedFreeArticles: ArrayList<AppliedFreeArticles>? = null
) : Parcelable
