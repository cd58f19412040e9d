/*
 * Rebuilds Meta from a Parcel through its parcel constructor and allocates null-filled arrays for
 * Parcel.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class MetaCreator : Parcelable.Creator<Meta> {
    override fun createFromParcel(parcel: Parcel): Meta {
        return Meta(parcel)
    }

    override fun newArray(size: Int): Array<Meta?> {
        return arrayOfNulls(size)
    }
}
