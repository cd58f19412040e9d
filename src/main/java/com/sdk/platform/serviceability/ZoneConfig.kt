package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ZoneConfig : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZoneConfig> {
        override fun createFromParcel(parcel: Parcel): ZoneConfig {
            return ZoneConfig()
        }

        override fun newArray(size: Int): Array<ZoneConfig?> {
            return arrayOfNulls(size)
        }
    }
}
