package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class InternalTransformEvent : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternalTransformEvent> {
        override fun createFromParcel(parcel: Parcel): InternalTransformEvent {
            return InternalTransformEvent()
        }

        override fun newArray(size: Int): Array<InternalTransformEvent?> {
            return arrayOfNulls(size)
        }
    }
}
