package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CustomerRadiusSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerRadiusSchema> {
        override fun createFromParcel(parcel: Parcel): CustomerRadiusSchema {
            return CustomerRadiusSchema()
        }

        override fun newArray(size: Int): Array<CustomerRadiusSchema?> {
            return arrayOfNulls(size)
        }
    }
}
