package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class SlideshowMedia : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideshowMedia> {
        override fun createFromParcel(parcel: Parcel): SlideshowMedia {
            return SlideshowMedia()
        }

        override fun newArray(size: Int): Array<SlideshowMedia?> {
            return arrayOfNulls(size)
        }
    }
}
