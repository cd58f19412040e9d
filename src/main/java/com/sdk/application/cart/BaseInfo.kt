package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class BaseInfo : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseInfo> {
        override fun createFromParcel(parcel: Parcel): BaseInfo {
            return BaseInfo()
        }

        override fun newArray(size: Int): Array<BaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
