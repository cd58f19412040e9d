package com.sdk.platform.discount

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ValidityObject : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidityObject> {
        override fun createFromParcel(parcel: Parcel): ValidityObject {
            return ValidityObject()
        }

        override fun newArray(size: Int): Array<ValidityObject?> {
            return arrayOfNulls(size)
        }
    }
}
