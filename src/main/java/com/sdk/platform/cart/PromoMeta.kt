/*
 * Wraps a single message string, mapped by Gson from the message key, and parcels it as one
 * string.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoMeta(
    @SerializedName("message")
    var message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null message survives the round trip, because writeString encodes null and readString
        // restores it.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoMeta> {
        override fun createFromParcel(parcel: Parcel): PromoMeta {
            return PromoMeta(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoMeta?> {
            return arrayOfNulls(size)
        }
    }
}
