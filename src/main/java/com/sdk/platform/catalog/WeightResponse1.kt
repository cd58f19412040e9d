package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class WeightResponse1 : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeightResponse1> {
        override fun createFromParcel(parcel: Parcel): WeightResponse1 {
            return WeightResponse1()
        }

        override fun newArray(size: Int): Array<WeightResponse1?> {
            return arrayOfNulls(size)
        }
    }
}
