package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class EventConfig : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventConfig> {
        override fun createFromParcel(parcel: Parcel): EventConfig {
            return EventConfig()
        }

        override fun newArray(size: Int): Array<EventConfig?> {
            return arrayOfNulls(size)
        }
    }
}
