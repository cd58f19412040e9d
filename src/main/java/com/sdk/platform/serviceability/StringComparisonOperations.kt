package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class StringComparisonOperations : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringComparisonOperations> {
        override fun createFromParcel(parcel: Parcel): StringComparisonOperations {
            return StringComparisonOperations()
        }

        override fun newArray(size: Int): Array<StringComparisonOperations?> {
            return arrayOfNulls(size)
        }
    }
}
