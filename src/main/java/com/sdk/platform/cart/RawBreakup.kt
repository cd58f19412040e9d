package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class RawBreakup : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RawBreakup> {
        override fun createFromParcel(parcel: Parcel): RawBreakup {
            return RawBreakup()
        }

        override fun newArray(size: Int): Array<RawBreakup?> {
            return arrayOfNulls(size)
        }
    }
}
