/*
 * Carries a phone number and its numeric country code, read from JSON by Gson and passed as a
 * Parcelable whose creator mirrors the order used by writeToParcel.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneDetails(
    @SerializedName("country_code")
    val countryCode: Int?,

    @SerializedName("number")
    val number: String?,

) : Parcelable {
    class PhoneDetailsCreator : Parcelable.Creator<PhoneDetails> {
        override fun createFromParcel(parcel: Parcel): PhoneDetails {
            return PhoneDetails(
                countryCode = if(parcel.readInt()==0)null else parcel.readInt(),
                number = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhoneDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs before the outer write, so code 91 writes 1 then 91, and null
        // writes only 0. The reader checks that flag, so a real code of 0 still comes back as 0
        // rather than null.
        parcel.writeInt(countryCode?.let {
            parcel.writeInt(1)
            it
        }?:0)
        parcel.writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR = PhoneDetailsCreator()
    }

}
