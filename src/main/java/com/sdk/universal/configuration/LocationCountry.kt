package com.sdk.universal.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class LocationCountry : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationCountry> {
        override fun createFromParcel(parcel: Parcel): LocationCountry {
            return LocationCountry()
        }

        override fun newArray(size: Int): Array<LocationCountry?> {
            return arrayOfNulls(size)
        }
    }
}
