package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ProductSortOn : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSortOn> {
        override fun createFromParcel(parcel: Parcel): ProductSortOn {
            return ProductSortOn()
        }

        override fun newArray(size: Int): Array<ProductSortOn?> {
            return arrayOfNulls(size)
        }
    }
}
