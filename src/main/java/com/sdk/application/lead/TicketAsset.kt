package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class TicketAsset : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketAsset> {
        override fun createFromParcel(parcel: Parcel): TicketAsset {
            return TicketAsset()
        }

        override fun newArray(size: Int): Array<TicketAsset?> {
            return arrayOfNulls(size)
        }
    }
}
