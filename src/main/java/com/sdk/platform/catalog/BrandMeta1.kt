package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class BrandMeta1 : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandMeta1> {
        override fun createFromParcel(parcel: Parcel): BrandMeta1 {
            return BrandMeta1()
        }

        override fun newArray(size: Int): Array<BrandMeta1?> {
            return arrayOfNulls(size)
        }
    }
}
