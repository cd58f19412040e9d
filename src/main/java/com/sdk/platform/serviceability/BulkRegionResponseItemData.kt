package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class BulkRegionResponseItemData : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulkRegionResponseItemData> {
        override fun createFromParcel(parcel: Parcel): BulkRegionResponseItemData {
            return BulkRegionResponseItemData()
        }

        override fun newArray(size: Int): Array<BulkRegionResponseItemData?> {
            return arrayOfNulls(size)
        }
    }
}
