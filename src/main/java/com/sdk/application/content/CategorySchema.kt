package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CategorySchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategorySchema> {
        override fun createFromParcel(parcel: Parcel): CategorySchema {
            return CategorySchema()
        }

        override fun newArray(size: Int): Array<CategorySchema?> {
            return arrayOfNulls(size)
        }
    }
}
