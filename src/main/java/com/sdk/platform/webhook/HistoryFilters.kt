package com.sdk.platform.webhook

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class HistoryFilters : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryFilters> {
        override fun createFromParcel(parcel: Parcel): HistoryFilters {
            return HistoryFilters()
        }

        override fun newArray(size: Int): Array<HistoryFilters?> {
            return arrayOfNulls(size)
        }
    }
}
