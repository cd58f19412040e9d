package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class OneTimeChargeEntity : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneTimeChargeEntity> {
        override fun createFromParcel(parcel: Parcel): OneTimeChargeEntity {
            return OneTimeChargeEntity()
        }

        override fun newArray(size: Int): Array<OneTimeChargeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
