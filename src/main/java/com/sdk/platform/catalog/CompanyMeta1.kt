package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CompanyMeta1 : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyMeta1> {
        override fun createFromParcel(parcel: Parcel): CompanyMeta1 {
            return CompanyMeta1()
        }

        override fun newArray(size: Int): Array<CompanyMeta1?> {
            return arrayOfNulls(size)
        }
    }
}
