package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class Domain : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Domain> {
        override fun createFromParcel(parcel: Parcel): Domain {
            return Domain()
        }

        override fun newArray(size: Int): Array<Domain?> {
            return arrayOfNulls(size)
        }
    }
}
