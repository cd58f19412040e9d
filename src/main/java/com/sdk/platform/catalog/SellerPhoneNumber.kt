/*
 * Holds a seller's phone number as a nullable Int country code plus the number string, filled by
 * Gson and parcelled in that order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SellerPhoneNumber(
    @SerializedName("country_code") val countryCode: Int?,
    @SerializedName("number") val number: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SellerPhoneNumber> {
        override fun createFromParcel(parcel: Parcel): SellerPhoneNumber {
            // The Int country code needs a presence flag because Parcel has no nullable int. A
            // code of 44 is stored as 1, 44, and null as 0.
            val mCountryCode = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val mNumber = parcel.readString()
            return SellerPhoneNumber(
                mCountryCode,
                mNumber
            )
        }

        override fun newArray(size: Int): Array<SellerPhoneNumber?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (countryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt( countryCode!!)
        }
        // writeString carries null by itself, so number needs no flag.
        parcel.writeString(number)
    }
}
