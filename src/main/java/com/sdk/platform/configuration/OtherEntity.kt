package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class OtherEntity : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherEntity> {
        override fun createFromParcel(parcel: Parcel): OtherEntity {
            return OtherEntity()
        }

        override fun newArray(size: Int): Array<OtherEntity?> {
            return arrayOfNulls(size)
        }
    }
}
