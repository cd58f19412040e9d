package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ProductTemplate : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductTemplate> {
        override fun createFromParcel(parcel: Parcel): ProductTemplate {
            return ProductTemplate()
        }

        override fun newArray(size: Int): Array<ProductTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
