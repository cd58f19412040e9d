package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class GetLocationSerializer : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetLocationSerializer> {
        override fun createFromParcel(parcel: Parcel): GetLocationSerializer {
            return GetLocationSerializer()
        }

        override fun newArray(size: Int): Array<GetLocationSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
