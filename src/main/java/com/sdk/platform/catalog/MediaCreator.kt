/*
 * Rebuilds Media from a Parcel through its parcel constructor, which decodes the flattened meta
 * map first.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class MediaCreator : Parcelable.Creator<Media> {
    override fun createFromParcel(parcel: Parcel): Media {
        return Media(parcel)
    }

    override fun newArray(size: Int): Array<Media?> {
        return arrayOfNulls(size)
    }
}
