package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CompanyOptIn : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyOptIn> {
        override fun createFromParcel(parcel: Parcel): CompanyOptIn {
            return CompanyOptIn()
        }

        override fun newArray(size: Int): Array<CompanyOptIn?> {
            return arrayOfNulls(size)
        }
    }
}
