package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class DisplayMeta : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayMeta> {
        override fun createFromParcel(parcel: Parcel): DisplayMeta {
            return DisplayMeta()
        }

        override fun newArray(size: Int): Array<DisplayMeta?> {
            return arrayOfNulls(size)
        }
    }
}
