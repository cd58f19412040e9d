package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ImageUrls : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageUrls> {
        override fun createFromParcel(parcel: Parcel): ImageUrls {
            return ImageUrls()
        }

        override fun newArray(size: Int): Array<ImageUrls?> {
            return arrayOfNulls(size)
        }
    }
}
