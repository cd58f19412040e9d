package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class Subscription : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription()
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }
}
