package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CnReferenceNumber : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CnReferenceNumber> {
        override fun createFromParcel(parcel: Parcel): CnReferenceNumber {
            return CnReferenceNumber()
        }

        override fun newArray(size: Int): Array<CnReferenceNumber?> {
            return arrayOfNulls(size)
        }
    }
}
