package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CustomProps : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomProps> {
        override fun createFromParcel(parcel: Parcel): CustomProps {
            return CustomProps()
        }

        override fun newArray(size: Int): Array<CustomProps?> {
            return arrayOfNulls(size)
        }
    }
}
