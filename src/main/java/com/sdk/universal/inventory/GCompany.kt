package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class GCompany : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GCompany> {
        override fun createFromParcel(parcel: Parcel): GCompany {
            return GCompany()
        }

        override fun newArray(size: Int): Array<GCompany?> {
            return arrayOfNulls(size)
        }
    }
}
