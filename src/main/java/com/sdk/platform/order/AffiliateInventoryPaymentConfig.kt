/*
 * Pairs a payment source with a mode of payment, both nullable strings named for JSON through
 * Gson. It writes the two strings to an Android Parcel and reads them back in the same fixed
 * order.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AffiliateInventoryPaymentConfig (
    @SerializedName("source")
    private var source: String?,
    @SerializedName("mode_of_payment")
    private var modeOfPayment: String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<AffiliateInventoryPaymentConfig> {
        override fun createFromParcel(parcel: Parcel): AffiliateInventoryPaymentConfig {
            // Strings come back in the order writeToParcel writes them. Swapping either pair of
            // calls would silently exchange source and mode of payment.
            return AffiliateInventoryPaymentConfig(parcel.readString(), parcel.readString()) }

        override fun newArray(size: Int): Array<AffiliateInventoryPaymentConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(modeOfPayment)
    }
    override fun describeContents(): Int {
        return 0
    }
}
