package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class AppStore : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppStore> {
        override fun createFromParcel(parcel: Parcel): AppStore {
            return AppStore()
        }

        override fun newArray(size: Int): Array<AppStore?> {
            return arrayOfNulls(size)
        }
    }
}
