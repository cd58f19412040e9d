/*
 * Models a whole cart as Gson reads it from JSON, and parcels it as one JSON string, so the nested
 * items, breakup, promotions and currency travel through Gson instead of through their own
 * Parcelable code.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A cart: its items, its price breakup and the applied coupon.
 */
data class CartDetailResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("items")
    var items: ArrayList<CartProductInfo>? = null,
    @SerializedName("breakup_values")
    var breakupValues: CartBreakup? = null,
    @SerializedName("is_valid")
    var isValid: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("coupon_text")
    var couponText: String? = null,
    @SerializedName("applied_promo_details")
    var appliedPromoDetails: ArrayList<AppliedPromotion>? = null,
    @SerializedName("checkout_mode")
    var checkoutMode: String? = null,
    @SerializedName("last_modified")
    var lastModified: String? = null,
    @SerializedName("currency")
    var currency: CurrencyInfo? = null
) : Parcelable {

    /**
     * The parcel carries only this string; Gson's default settings leave out null fields, and
     * those come back as null from the constructor defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartDetailResponse> {
        /**
         * Parses the string that writeToParcel wrote; the writer and the reader must use the same
         * Gson settings.
         */
        override fun createFromParcel(parcel: Parcel): CartDetailResponse {
            return Gson().fromJson(parcel.readString(), CartDetailResponse::class.java)
        }

        override fun newArray(size: Int): Array<CartDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
