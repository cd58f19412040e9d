package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CardDetails : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardDetails> {
        override fun createFromParcel(parcel: Parcel): CardDetails {
            return CardDetails()
        }

        override fun newArray(size: Int): Array<CardDetails?> {
            return arrayOfNulls(size)
        }
    }
}
