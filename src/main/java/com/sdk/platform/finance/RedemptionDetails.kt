package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class RedemptionDetails : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedemptionDetails> {
        override fun createFromParcel(parcel: Parcel): RedemptionDetails {
            return RedemptionDetails()
        }

        override fun newArray(size: Int): Array<RedemptionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
