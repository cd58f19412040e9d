package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class AvailablePageSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailablePageSchema> {
        override fun createFromParcel(parcel: Parcel): AvailablePageSchema {
            return AvailablePageSchema()
        }

        override fun newArray(size: Int): Array<AvailablePageSchema?> {
            return arrayOfNulls(size)
        }
    }
}
