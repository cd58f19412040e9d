package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class Accountkit : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Accountkit> {
        override fun createFromParcel(parcel: Parcel): Accountkit {
            return Accountkit()
        }

        override fun newArray(size: Int): Array<Accountkit?> {
            return arrayOfNulls(size)
        }
    }
}
