package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class PriceArticle : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceArticle> {
        override fun createFromParcel(parcel: Parcel): PriceArticle {
            return PriceArticle()
        }

        override fun newArray(size: Int): Array<PriceArticle?> {
            return arrayOfNulls(size)
        }
    }
}
