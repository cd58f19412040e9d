/*
 * Pairs a phone code and a number string from JSON and parcels them for Android.
 * InformationAddress writes each list entry through writeToParcel and rebuilds it through CREATOR.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InformationPhone(
    @SerializedName("code") private val code: String?,
    @SerializedName("number") private val number: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Code is written before number, and the constructor reads them in that order, so changing the
     * order on only one side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationPhone?> {
        override fun createFromParcel(parcel: Parcel): InformationPhone {
            return InformationPhone(parcel)
        }

        override fun newArray(size: Int): Array<InformationPhone?> {
            return arrayOfNulls(size)
        }
    }
}
