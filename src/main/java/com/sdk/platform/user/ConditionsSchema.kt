package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ConditionsSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConditionsSchema> {
        override fun createFromParcel(parcel: Parcel): ConditionsSchema {
            return ConditionsSchema()
        }

        override fun newArray(size: Int): Array<ConditionsSchema?> {
            return arrayOfNulls(size)
        }
    }
}
