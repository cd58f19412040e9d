package com.sdk.application.filestorage

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CDN : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CDN> {
        override fun createFromParcel(parcel: Parcel): CDN {
            return CDN()
        }

        override fun newArray(size: Int): Array<CDN?> {
            return arrayOfNulls(size)
        }
    }
}
