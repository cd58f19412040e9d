package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CompareProductsFeature : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompareProductsFeature> {
        override fun createFromParcel(parcel: Parcel): CompareProductsFeature {
            return CompareProductsFeature()
        }

        override fun newArray(size: Int): Array<CompareProductsFeature?> {
            return arrayOfNulls(size)
        }
    }
}
