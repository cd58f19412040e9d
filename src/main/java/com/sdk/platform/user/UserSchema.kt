package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class UserSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSchema> {
        override fun createFromParcel(parcel: Parcel): UserSchema {
            return UserSchema()
        }

        override fun newArray(size: Int): Array<UserSchema?> {
            return arrayOfNulls(size)
        }
    }
}
