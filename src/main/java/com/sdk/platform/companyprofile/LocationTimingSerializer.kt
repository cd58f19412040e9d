package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class LocationTimingSerializer : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationTimingSerializer> {
        override fun createFromParcel(parcel: Parcel): LocationTimingSerializer {
            return LocationTimingSerializer()
        }

        override fun newArray(size: Int): Array<LocationTimingSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
