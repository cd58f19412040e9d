/*
 * Rebuilds Marketplaces through its parcel constructor and allocates null-filled arrays of the
 * requested size for Parcel.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class MarketplacesCreator : Parcelable.Creator<Marketplaces> {
    override fun createFromParcel(parcel: Parcel): Marketplaces {
        return Marketplaces(parcel)
    }

    override fun newArray(size: Int): Array<Marketplaces?> {
        return arrayOfNulls(size)
    }
}
