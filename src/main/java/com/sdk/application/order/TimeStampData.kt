package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class TimeStampData : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeStampData> {
        override fun createFromParcel(parcel: Parcel): TimeStampData {
            return TimeStampData()
        }

        override fun newArray(size: Int): Array<TimeStampData?> {
            return arrayOfNulls(size)
        }
    }
}
