/*
 * Rebuilds ManufacturerResponse1 through its parcel constructor and supplies null-filled arrays of
 * the requested size for Parcel's typed array reads.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class ManufacturerResponse1Creator : Parcelable.Creator<ManufacturerResponse1> {
    override fun createFromParcel(parcel: Parcel): ManufacturerResponse1 {
        return ManufacturerResponse1(parcel)
    }

    override fun newArray(size: Int): Array<ManufacturerResponse1?> {
        return arrayOfNulls(size)
    }
}
