package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ChildrenSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildrenSchema> {
        override fun createFromParcel(parcel: Parcel): ChildrenSchema {
            return ChildrenSchema()
        }

        override fun newArray(size: Int): Array<ChildrenSchema?> {
            return arrayOfNulls(size)
        }
    }
}
