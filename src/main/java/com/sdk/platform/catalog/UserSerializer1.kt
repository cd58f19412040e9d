package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class UserSerializer1 : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSerializer1> {
        override fun createFromParcel(parcel: Parcel): UserSerializer1 {
            return UserSerializer1()
        }

        override fun newArray(size: Int): Array<UserSerializer1?> {
            return arrayOfNulls(size)
        }
    }
}
