/*
 * Keeps max and min as plain strings, read by Gson from the max and min keys, and moves them
 * through a Parcel with one writeString each.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromiseISOFormat(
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

    companion object CREATOR : Parcelable.Creator<PromiseISOFormat> {
        override fun createFromParcel(parcel: Parcel): PromiseISOFormat {
            // Reading consumes the strings in the order they were written, max then min. Any new
            // field must be added at the same position in both methods.
            return PromiseISOFormat(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromiseISOFormat?> {
            return arrayOfNulls(size)
        }
    }
}
