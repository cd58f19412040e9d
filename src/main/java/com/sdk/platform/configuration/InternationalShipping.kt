package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class InternationalShipping : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternationalShipping> {
        override fun createFromParcel(parcel: Parcel): InternationalShipping {
            return InternationalShipping()
        }

        override fun newArray(size: Int): Array<InternationalShipping?> {
            return arrayOfNulls(size)
        }
    }
}
