package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class FiltersInfo : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiltersInfo> {
        override fun createFromParcel(parcel: Parcel): FiltersInfo {
            return FiltersInfo()
        }

        override fun newArray(size: Int): Array<FiltersInfo?> {
            return arrayOfNulls(size)
        }
    }
}
