package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class StaticConfig : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticConfig> {
        override fun createFromParcel(parcel: Parcel): StaticConfig {
            return StaticConfig()
        }

        override fun newArray(size: Int): Array<StaticConfig?> {
            return arrayOfNulls(size)
        }
    }
}
