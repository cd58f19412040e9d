package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ProductSchemaV2 : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSchemaV2> {
        override fun createFromParcel(parcel: Parcel): ProductSchemaV2 {
            return ProductSchemaV2()
        }

        override fun newArray(size: Int): Array<ProductSchemaV2?> {
            return arrayOfNulls(size)
        }
    }
}
