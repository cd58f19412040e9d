package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ProductGroupingModel : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductGroupingModel> {
        override fun createFromParcel(parcel: Parcel): ProductGroupingModel {
            return ProductGroupingModel()
        }

        override fun newArray(size: Int): Array<ProductGroupingModel?> {
            return arrayOfNulls(size)
        }
    }
}
