package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A promotion a product takes part in.
 */
@Parcelize
data class PromotionOffer(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("offer_text")
    var offerText: String? = null,
    @SerializedName("promotion_group")
    var promotionGroup: String? = null,
    @SerializedName("valid_till")
    var validTill: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable
