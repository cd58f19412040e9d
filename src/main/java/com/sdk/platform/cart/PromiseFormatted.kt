/*
 * Holds a maximum and a minimum promise value as preformatted strings, parsed by Gson from the max
 * and min keys, and parcels them as two strings.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromiseFormatted(
    @SerializedName("max")
    var max: String?,

    @SerializedName("min")
    var min: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(max)
        parcel.writeString(min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromiseFormatted> {
        override fun createFromParcel(parcel: Parcel): PromiseFormatted {
            // Order matters here: max is written first, so it is read first and passed first,
            // matching the constructor.
            return PromiseFormatted(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromiseFormatted?> {
            return arrayOfNulls(size)
        }
    }
}
