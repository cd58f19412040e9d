/*
 * Rebuilds Media2 from a Parcel through its parcel constructor and allocates null-filled arrays
 * for Parcel.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class Media2Creator : Parcelable.Creator<Media2> {
    override fun createFromParcel(parcel: Parcel): Media2 {
        return Media2(parcel)
    }

    override fun newArray(size: Int): Array<Media2?> {
        return arrayOfNulls(size)
    }
}
