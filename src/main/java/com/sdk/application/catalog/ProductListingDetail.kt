package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ProductListingDetail : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListingDetail> {
        override fun createFromParcel(parcel: Parcel): ProductListingDetail {
            return ProductListingDetail()
        }

        override fun newArray(size: Int): Array<ProductListingDetail?> {
            return arrayOfNulls(size)
        }
    }
}
