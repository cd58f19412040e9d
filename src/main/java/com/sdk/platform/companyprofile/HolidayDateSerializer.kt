/*
 * Holds a holiday's end and start date strings that Gson maps from JSON keys, and writes them to
 * and rebuilds them from an Android Parcel.
 */
package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HolidayDateSerializer(
    @SerializedName("end_date")
    private val endDate: String?,
    @SerializedName("start_date")
    private val startDate: String?,
) : Parcelable {
    /**
     * Reads endDate and then startDate, the same order writeToParcel writes them. Swapping either
     * side would exchange the two dates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
        parcel.writeString(startDate)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HolidayDateSerializer> {
        override fun createFromParcel(parcel: Parcel): HolidayDateSerializer {
            return HolidayDateSerializer(parcel)
        }

        /**
         * Gives a typed array of nulls for the Parcelable contract.
         */
        override fun newArray(size: Int): Array<HolidayDateSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
