/*
 * Rebuilds Media1 from a Parcel through its parcel constructor and allocates null-filled arrays
 * for Parcel.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class Media1Creator : Parcelable.Creator<Media1> {
    override fun createFromParcel(parcel: Parcel): Media1 {
        return Media1(parcel)
    }

    override fun newArray(size: Int): Array<Media1?> {
        return arrayOfNulls(size)
    }
}
