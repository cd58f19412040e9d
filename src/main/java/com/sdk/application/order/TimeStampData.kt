/*
 * Parcels the one max string by hand: writeToParcel writes it and createFromParcel reads it back,
 * so both must keep the same fields in the same order.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The latest time a promise gives, as an ISO date string.
 */
class TimeStampData(
    @SerializedName("max")
    val max: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeStampData> {
        override fun createFromParcel(parcel: Parcel): TimeStampData {
            // A null max is written and read back as null, which Parcel strings allow.
            return TimeStampData(parcel.readString())
        }

        override fun newArray(size: Int): Array<TimeStampData?> {
            return arrayOfNulls(size)
        }
    }
}
