package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CnDetails : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CnDetails> {
        override fun createFromParcel(parcel: Parcel): CnDetails {
            return CnDetails()
        }

        override fun newArray(size: Int): Array<CnDetails?> {
            return arrayOfNulls(size)
        }
    }
}
