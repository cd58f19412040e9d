package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ArticlePriceInfo : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticlePriceInfo> {
        override fun createFromParcel(parcel: Parcel): ArticlePriceInfo {
            return ArticlePriceInfo()
        }

        override fun newArray(size: Int): Array<ArticlePriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
