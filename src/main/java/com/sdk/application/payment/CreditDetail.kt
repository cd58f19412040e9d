package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CreditDetail : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditDetail> {
        override fun createFromParcel(parcel: Parcel): CreditDetail {
            return CreditDetail()
        }

        override fun newArray(size: Int): Array<CreditDetail?> {
            return arrayOfNulls(size)
        }
    }
}
