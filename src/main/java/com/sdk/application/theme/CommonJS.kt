package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CommonJS : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonJS> {
        override fun createFromParcel(parcel: Parcel): CommonJS {
            return CommonJS()
        }

        override fun newArray(size: Int): Array<CommonJS?> {
            return arrayOfNulls(size)
        }
    }
}
