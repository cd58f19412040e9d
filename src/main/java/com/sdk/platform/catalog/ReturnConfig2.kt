package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ReturnConfig2 : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnConfig2> {
        override fun createFromParcel(parcel: Parcel): ReturnConfig2 {
            return ReturnConfig2()
        }

        override fun newArray(size: Int): Array<ReturnConfig2?> {
            return arrayOfNulls(size)
        }
    }
}
