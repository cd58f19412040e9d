package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class SocialLinks : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialLinks> {
        override fun createFromParcel(parcel: Parcel): SocialLinks {
            return SocialLinks()
        }

        override fun newArray(size: Int): Array<SocialLinks?> {
            return arrayOfNulls(size)
        }
    }
}
