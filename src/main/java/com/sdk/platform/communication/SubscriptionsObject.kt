package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class SubscriptionsObject : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionsObject> {
        override fun createFromParcel(parcel: Parcel): SubscriptionsObject {
            return SubscriptionsObject()
        }

        override fun newArray(size: Int): Array<SubscriptionsObject?> {
            return arrayOfNulls(size)
        }
    }
}
