package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class InvoiceItemsPlan : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceItemsPlan> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemsPlan {
            return InvoiceItemsPlan()
        }

        override fun newArray(size: Int): Array<InvoiceItemsPlan?> {
            return arrayOfNulls(size)
        }
    }
}
