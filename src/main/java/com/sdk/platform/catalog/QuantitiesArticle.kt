package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class QuantitiesArticle : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuantitiesArticle> {
        override fun createFromParcel(parcel: Parcel): QuantitiesArticle {
            return QuantitiesArticle()
        }

        override fun newArray(size: Int): Array<QuantitiesArticle?> {
            return arrayOfNulls(size)
        }
    }
}
